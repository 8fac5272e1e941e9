package app.card.link;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel;

import app.model.CardContent;
import app.ui.util.FlowExKtKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

public final class CardAddContentSaveLambda extends Lambda implements Function1 {
    public final CardAddLinkFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // Only a true argument deletes the card content; false does nothing.
        if (((Boolean) obj).booleanValue()) {
            CardAddLinkFragment fragment = this.fragment;
            CardAddLinkFragment.Companion companion = CardAddLinkFragment.Companion;
            CardAddContentViewModel model = fragment.getViewModelInstance();
            CardContent cardContent = fragment.cardContent;
            // With no cardContent, the id sent is the string "null". Success and error callbacks
            // run in the fragment's lifecycle scope.
            FlowKt.launchIn(FlowExKtKt.onError(FlowExKtKt.onSuccess(model.deleteCardContent(String.valueOf(cardContent != null ? cardContent.getId() : null)), new DeleteCardSuccessSuspendLambda(fragment, null)), new DeleteCardErrorSuspendLambda(fragment, null)), LifecycleOwnerKt.getLifecycleScope(fragment));
        }
        return Unit.INSTANCE;
    }

    public CardAddContentSaveLambda(CardAddLinkFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
