/*
 * Handles a yes/no answer about deleting the fragment's current content block. On true it starts
 * the view model's delete flow for that block's id, with a success handler and an error handler
 * attached. On false it does nothing and returns Unit.
 */
package app.cardphoto;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel;

import app.model.CardContent;
import app.ui.util.FlowExKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoSubmitAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CardAddPhotoFragment fragment;

    public PhotoSubmitAction(CardAddPhotoFragment cardAddPhotoFragment) {
        super(1);
        this.fragment = cardAddPhotoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if ((Boolean) obj) {
            CardAddPhotoFragment cardAddPhotoFragment = this.fragment;
            CardAddPhotoFragment.Companion companion = CardAddPhotoFragment.Companion;
            CardAddContentViewModel cardAddViewModel = cardAddPhotoFragment.getCardAddViewModel();
            CardContent cardContent = cardAddPhotoFragment.cardContent;
            // The id is converted with String.valueOf, so a missing content block sends the text
            // "null". The flow runs in the fragment's lifecycle scope and is cancelled when that
            // lifecycle is destroyed.
            kotlinx.coroutines.flow.FlowKt.launchIn(FlowExKtKt.onError(FlowExKtKt.onSuccess(cardAddViewModel.deleteCardContent(String.valueOf(cardContent != null ? cardContent.getId() : null)), new DeleteCardCoroutine(cardAddPhotoFragment, null)), new DeleteCardErrorCoroutine(cardAddPhotoFragment, null)), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(cardAddPhotoFragment));
        }
        return Unit.INSTANCE;
    }
}
