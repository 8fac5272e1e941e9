/*
 * Coroutine body that runs when a contact row is clicked. It clears the "new" flag on the item at
 * the captured position and asks the list adapter to redraw that row. The body has no suspension
 * points, so it runs through at once when invoked.
 */
package app.network;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ConnectionData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.network.NetworkFragment$eventContactItemClicked$1",
   f = "NetworkFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ContactItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NetworkFragment fragment;
   public final int position;

   public ContactItemClickCoroutine(NetworkFragment fragment, int position, Continuation<? super ContactItemClickCoroutine> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
      this.position = position;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      // position must index an existing entry in the fragment's items.
      ConnectionData item = (ConnectionData)this.fragment.items.get(this.position);
      item.setNew(false);
      RecyclerView.Adapter adapter = this.fragment.getBinding().rcvContact.getAdapter();
      // With no adapter set, the data still changes but no row is redrawn.
      if (adapter != null) {
         adapter.notifyItemChanged(this.position);
      }

      return Unit.INSTANCE;
   }

   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // The incoming value is ignored. Only fragment and position are carried into the new
      // instance.
      return (Continuation<Unit>)(Continuation)(new ContactItemClickCoroutine(this.fragment, this.position, (Continuation)completion));
   }

   public final Object invoke(Object first, Object second) {
      // first must be a ResponseBody or null for the cast. The new instance then runs directly
      // with Unit as its result.
      return ((ContactItemClickCoroutine)(Object)this.create((ResponseBody)first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
   }
}
