package app.addcontact.card;

import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment;

import text.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@wl.f_2(
   c = "com.lanvirix.android.snapcard.ui.network.add.AddContactFragment$handleSearchByPhone$2",
   f = "AddContactFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SearchByPhoneCompletion extends wl.j_2 implements Function2 {

   public final AddContactFragment fragment;


   public SearchByPhoneCompletion(AddContactFragment fragment, ul.a_2<? super SearchByPhoneCompletion> completion) {
      super(2, (ul.a_2)completion);
      this.fragment = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object resumeResult) {
      vl.a_2 coroutineSuspended = vl.a_2.COROUTINE_SUSPENDED;
      rl.q_2.b(resumeResult);
      // Every ApiException from the phone search leads to the invite dialog; the exception itself
      // is not read.
      AddContactFragment.showInviteDialog(this.fragment);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
      return (ul.a_2<Unit>)(ul.a_2)(new SearchByPhoneCompletion(this.fragment, (ul.a_2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SearchByPhoneCompletion)(Object)this.create((ApiException)p1, (ul.a_2)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
