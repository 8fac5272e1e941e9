package app.addcontact.card;

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment;

import data.network.response.BaseResponse;

import app.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@wl.f_2(
   c = "com.lanvirix.android.snapcard.ui.network.add.AddContactFragment$handleSearchByEmail$1",
   f = "AddContactFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchByEmailSuspend extends wl.j_2 implements Function2 {

   public Object result;
   public final AddContactFragment fragment;


   public SearchByEmailSuspend(AddContactFragment fragment, ul.a_2<? super SearchByEmailSuspend> completion) {
      super(2, (ul.a_2)completion);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object resumeResult) {
      vl.a_2 coroutineSuspended = vl.a_2.COROUTINE_SUSPENDED;
      rl.q_2.b(resumeResult);
      // result holds the response given to invoke. A missing user or id becomes an empty userId,
      // which is still passed on.
      BaseResponse res = (BaseResponse)this.result;
      AddContactFragment target = this.fragment;
      User user = (User)res.getData();
      String it;
      String userId;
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

      // Runs even when userId is empty, so observeAddConnection receives empty strings too.
      AddContactFragment.observeAddConnection(target, userId);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
      SearchByEmailSuspend action = new SearchByEmailSuspend(this.fragment, (ul.a_2)completion);
      action.result = value;
      return (ul.a_2<Unit>)(ul.a_2)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SearchByEmailSuspend)(Object)this.create((BaseResponse)p1, (ul.a_2)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
