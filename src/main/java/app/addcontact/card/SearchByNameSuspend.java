package app.addcontact.card;

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment;

import app.model.Card;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@wl.f_2(
   c = "com.lanvirix.android.snapcard.ui.network.add.AddContactFragment$handleSearchByName$1",
   f = "AddContactFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchByNameSuspend extends wl.j_2 implements Function2 {

   public Object result;
   public final AddContactFragment fragment;


   public SearchByNameSuspend(AddContactFragment fragment, ul.a_2<? super SearchByNameSuspend> completion) {
      super(2, (ul.a_2)completion);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object resumeResult) {
      vl.a_2 coroutineSuspended = vl.a_2.COROUTINE_SUSPENDED;
      rl.q_2.b(resumeResult);
      BaseResponse res = (BaseResponse)this.result;
      AddContactFragment target = this.fragment;
      // uri and cardId fall back to empty strings independently, so the connect dialog may get one
      // without the other.
      Card uriCard = (Card)res.getData();
      String it;
      String uri;
      if(uriCard != null) {
         it = uriCard.getUri();
         if(it != null) {
            uri = it;
         } else {
            uri = "";
         }
      } else {
         uri = "";
      }

      Card idCard = (Card)res.getData();
      String cardId = "";

      if(idCard != null) {
         String id = idCard.getId();
         if(id != null) {
            cardId = id;
         }
      }

      // Called even when data is null, in which case both arguments are empty strings.
      AddContactFragment.showConnectDialog(target, uri, cardId);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
      SearchByNameSuspend action = new SearchByNameSuspend(this.fragment, (ul.a_2)completion);
      action.result = value;
      return (ul.a_2<Unit>)(ul.a_2)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SearchByNameSuspend)(Object)this.create((BaseResponse)p1, (ul.a_2)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
