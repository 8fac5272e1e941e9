/*
 * Coroutine block run when a card row in the card-switch dialog is chosen. It publishes the chosen
 * card's id and name through the shared CardChangeStatusLiveData and hides the host's rating
 * dialog when the host is a BaseActivity. Then it dismisses the dialog. The fragment and row index
 * are fixed at construction, and create copies both into a new instance; the value passed to
 * invoke is not kept.
 */
package app.card.change;

import androidx.fragment.app.FragmentActivity;

import app.model.Card;

import com.lanvirix.android.snapcard.ui.base.BaseActivity;

import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.card.change.CardSwitchDialogFragment$eventItemClicked$1$1",
   f = "CardSwitchDialogFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EventItemClickedAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   public final CardSwitchDialogFragment fragment;
   public final int index;


   public EventItemClickedAction(CardSwitchDialogFragment fragment, int index, kotlin.coroutines.Continuation<? super EventItemClickedAction> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.fragment = fragment;
      this.index = index;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // index must lie inside fragment.cards, or get throws IndexOutOfBoundsException; the list is
      // read twice, so both reads must see the same card.
      CardChangeStatusLiveData.Companion.get().setPair(((Card)this.fragment.cards.get(this.index)).getId(), ((Card)this.fragment.cards.get(this.index)).getName());
      FragmentActivity activity = this.fragment.getActivity();
      Object candidate = activity;
      // Any other activity type, or no activity at all, becomes null here, so the rating-dialog
      // step is skipped without failing.
      if(!(activity instanceof BaseActivity)) {
         candidate = null;
      }

      BaseActivity context = (BaseActivity)candidate;
      if(context != null) {
         context.setRatingDialogVisible(false);
      }

      // Dismissal comes last, after the selection has already been published.
      this.fragment.dismiss();
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
      return (kotlin.coroutines.Continuation<Unit>)(kotlin.coroutines.Continuation)(new EventItemClickedAction(this.fragment, this.index, (kotlin.coroutines.Continuation)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((EventItemClickedAction)(Object)this.create((BaseResponse)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
