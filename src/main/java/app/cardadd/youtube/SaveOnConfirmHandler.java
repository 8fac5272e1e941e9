/*
 * Confirmation callback. When the dialog result is true, it starts the view model's delete flow
 * for the current card content, with success and error handlers, in the fragment's lifecycle
 * scope.
 */
package app.cardadd.youtube;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel;

import app.model.CardContent;

import app.ui.util.FlowExKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveOnConfirmHandler extends Lambda implements Function1 {
   public final CardAddYoutubeFragment $fragment;

   public SaveOnConfirmHandler(CardAddYoutubeFragment fragment) {
      super(1);
      this.$fragment = fragment;
   }

   public final Object invoke(Object confirmed) {
      // A false result does nothing.
      if ((Boolean)confirmed) {
         CardAddYoutubeFragment fragment = this.$fragment;
         CardAddContentViewModel viewModel = fragment.getViewModel();
         CardContent content = fragment.cardContent;
         // launchIn ties collection to the lifecycle scope, so the delete stops being collected
         // once the fragment's lifecycle ends.
         kotlinx.coroutines.flow.FlowKt.launchIn(FlowExKtKt.onError(FlowExKtKt.onSuccess(viewModel.deleteCardContent(String.valueOf(content != null ? content.getId() : null)),
               new DeleteCardContentLambda(fragment, null)),
         new DeleteErrorLambda(fragment, null)), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment));
      }

      return Unit.INSTANCE;
   }
}
