/*
 * Handles a yes/no answer for the card-add header screen. On true, it asks the fragment's view
 * model to delete the current card content. It then chains DeleteCardContentCoroutine as the
 * success step and DeleteCardContentErrorCoroutine as the error step, and collects the flow in the
 * fragment's lifecycle scope. On false it does nothing. It always returns Unit.
 */
package app.cardadd.header;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.CardContent;
import app.ui.util.FlowExKtKt;

public final class CreateCardHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardAddHeaderFragment fragment;

    public CreateCardHandler(CardAddHeaderFragment cardAddHeaderFragment){
        super(1);
        this.fragment = cardAddHeaderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            CardAddHeaderFragment.Companion companion = CardAddHeaderFragment.Companion;
            CardAddHeaderFragment cardAddHeaderFragment = this.fragment;
            CardAddContentViewModel viewModel = cardAddHeaderFragment.getViewModel();
            CardContent cardContent = cardAddHeaderFragment.cardContent;
            // The id is passed through String.valueOf. When cardContent is null, the ternary
            // yields null and the id sent becomes the text "null". Launching in lifecycleScope
            // cancels the collection when the fragment's lifecycle is destroyed.
            kotlinx.coroutines.flow.FlowKt.launchIn(FlowExKtKt.onError(FlowExKtKt.onSuccess(viewModel.deleteCardContent(String.valueOf(cardContent != null ? cardContent.getId() : null)), new DeleteCardContentCoroutine(cardAddHeaderFragment, null)), new DeleteCardContentErrorCoroutine(cardAddHeaderFragment, null)), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(cardAddHeaderFragment));
        }
        return Unit.INSTANCE;
    }
}
