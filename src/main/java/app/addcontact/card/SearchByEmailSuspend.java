/*
 * Coroutine block that handles a successful email search. It takes the User from the BaseResponse
 * and passes that user's id to the fragment's observeAddConnection. create stores the response in
 * result and invokeSuspend reads it back, so the body must run on an instance made by create, as
 * invoke does.
 */
package app.addcontact.card;

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment;

import data.network.response.BaseResponse;

import app.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.network.add.AddContactFragment$handleSearchByEmail$1",
   f = "AddContactFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchByEmailSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   // Holds the BaseResponse handed to create; an instance made only by the constructor leaves it
   // null.
   public Object result;
   public final AddContactFragment fragment;


   public SearchByEmailSuspend(AddContactFragment fragment, kotlin.coroutines.Continuation<? super SearchByEmailSuspend> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object resumeResult) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(resumeResult);
      BaseResponse res = (BaseResponse)this.result;
      AddContactFragment target = this.fragment;
      User user = (User)res.getData();
      String it;
      String userId;
      // Missing data or a null id both fall back to "", so observeAddConnection is still called: a
      // user with id "7" passes "7", while empty data passes "".
      if(user != null) {
         it = user.getId();
         if(it != null) {
            userId = it;
         } else {
            userId = "";
         }
      } else {
         userId = "";
      }

      AddContactFragment.observeAddConnection(target, userId);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
      SearchByEmailSuspend action = new SearchByEmailSuspend(this.fragment, (kotlin.coroutines.Continuation)completion);
      action.result = value;
      return (kotlin.coroutines.Continuation<Unit>)(kotlin.coroutines.Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be a BaseResponse, otherwise the cast throws ClassCastException before any work is
      // done.
      return ((SearchByEmailSuspend)(Object)this.create((BaseResponse)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
