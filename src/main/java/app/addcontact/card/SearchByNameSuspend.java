/*
 * Coroutine block that handles a successful name search. It reads the Card in the BaseResponse and
 * opens the fragment's connect dialog with that card's uri and id. create stores the response in
 * result for invokeSuspend to read, invoke runs the new instance at once, and the body never
 * suspends.
 */
package app.addcontact.card;

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment;

import app.model.Card;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.network.add.AddContactFragment$handleSearchByName$1",
   f = "AddContactFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchByNameSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   public Object result;
   public final AddContactFragment fragment;


   public SearchByNameSuspend(AddContactFragment fragment, kotlin.coroutines.Continuation<? super SearchByNameSuspend> completion) {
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
      // The data is read twice, once for the uri and once for the id; each null, whether the card
      // or the field, becomes "".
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

      // For a card with a null uri and id "42" this shows the dialog with "" and "42"; with no
      // data both arguments are "".
      AddContactFragment.showConnectDialog(target, uri, cardId);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
      SearchByNameSuspend action = new SearchByNameSuspend(this.fragment, (kotlin.coroutines.Continuation)completion);
      // The response must be stored before invokeSuspend runs, because the body casts result and
      // calls getData on it.
      action.result = value;
      return (kotlin.coroutines.Continuation<Unit>)(kotlin.coroutines.Continuation)action;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SearchByNameSuspend)(Object)this.create((BaseResponse)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
