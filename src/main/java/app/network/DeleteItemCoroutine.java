/*
 * Coroutine body that runs after a delete. It removes the item at the captured position from the
 * fragment's items and tells the contact list's adapter about the removal. The body has no
 * suspension points and finishes in one pass.
 */
package app.network;

import androidx.recyclerview.widget.RecyclerView;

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
   c = "com.lanvirix.android.snapcard.ui.network.NetworkFragment$eventDeleteClicked$1$1",
   f = "NetworkFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final NetworkFragment fragment;
   public final int position;

   public DeleteItemCoroutine(NetworkFragment fragment, int position, Continuation<? super DeleteItemCoroutine> completion) {
      super(2, (Continuation)completion);
      this.fragment = fragment;
      this.position = position;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Removal happens before the notify so the adapter already sees the shorter list. For
      // example, deleting position 2 from five items leaves four, then notifyItemRemoved(2) runs.
      this.fragment.items.remove(this.position);
      RecyclerView.Adapter adapter = this.fragment.getBinding().rcvContact.getAdapter();
      NetworkAdapter networkAdapter;
      // The removal is announced only when the adapter is a NetworkAdapter. With any other adapter
      // or none, the list changes silently.
      if (adapter instanceof NetworkAdapter) {
         networkAdapter = (NetworkAdapter)adapter;
      } else {
         networkAdapter = null;
      }

      if (networkAdapter != null) {
         networkAdapter.notifyItemRemoved(this.position);
      }

      return Unit.INSTANCE;
   }

   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // The value is ignored; fragment and position are carried over.
      return (Continuation<Unit>)(Continuation)(new DeleteItemCoroutine(this.fragment, this.position, (Continuation)completion));
   }

   public final Object invoke(Object first, Object second) {
      // first must be a ResponseBody or null; the copy runs at once with Unit.
      return ((DeleteItemCoroutine)(Object)this.create((ResponseBody)first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
   }
}
