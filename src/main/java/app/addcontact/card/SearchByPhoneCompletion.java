/*
 * Coroutine block that reacts to an ApiException from a phone-number search by opening the
 * fragment's invite dialog, without reading the exception. invoke creates a new instance via
 * create and runs its body immediately. With no suspension point inside, the body completes within
 * that single call.
 */
package app.addcontact.card;

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment;

import text.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.network.add.AddContactFragment$handleSearchByPhone$2",
   f = "AddContactFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchByPhoneCompletion extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   public final AddContactFragment fragment;


   public SearchByPhoneCompletion(AddContactFragment fragment, kotlin.coroutines.Continuation<? super SearchByPhoneCompletion> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object resumeResult) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // invoke resumes with Unit, not a failed Result, so throwOnFailure does not throw on that
      // path.
      kotlin.ResultKt.throwOnFailure(resumeResult);
      AddContactFragment.showInviteDialog(this.fragment);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
      // The value argument is dropped, so any error produces the same invite dialog.
      return (kotlin.coroutines.Continuation<Unit>)(kotlin.coroutines.Continuation)(new SearchByPhoneCompletion(this.fragment, (kotlin.coroutines.Continuation)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 has to be an ApiException, otherwise the cast throws ClassCastException.
      return ((SearchByPhoneCompletion)(Object)this.create((ApiException)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
