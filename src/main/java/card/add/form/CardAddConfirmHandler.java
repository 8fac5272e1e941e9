/*
 * Confirmation callback for CardAddFormFragment. On true it asks the fragment's
 * CardAddContentViewModel to delete the current card content and collects the resulting flow.
 * DeleteCardContentCoroutine is attached as the success step, and DeleteCardContentErrorCoroutine
 * is attached as the error step over the combined flow.
 */
package card.add.form;

import app.model.CardContent;
import app.ui.util.FlowExKtKt;
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardAddConfirmHandler extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CardAddFormFragment fragment;

    public CardAddConfirmHandler(final CardAddFormFragment cardAddFormFragment) {
        super(1);
        this.fragment = cardAddFormFragment;
    }

    @Override
    public final Unit invoke(final Boolean o) {
        // A null Boolean fails unboxing with NullPointerException.
        if ((boolean)o) {
            final CardAddFormFragment fragment = this.fragment;
            // The view model and the card content are read when the user confirms, not when the
            // handler is built.
            final CardAddContentViewModel viewModel = fragment.getViewModel();
            final CardContent cardContent = fragment.getCardContent();
            Object id;
            if (cardContent != null) {
                id = cardContent.getId();
            }
            else {
                // With no card content, String.valueOf turns this null into the four-letter string
                // "null", which deleteCardContent then receives.
                id = null;
            }
            // Success and error handlers both get the fragment; the chained flow goes to FlowKt.launchIn
            // with androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).
            kotlinx.coroutines.flow.FlowKt.launchIn(
                    FlowExKtKt.onError(
                            FlowExKtKt.onSuccess(
                                    viewModel.deleteCardContent(String.valueOf(id)),
                                    new DeleteCardContentCoroutine(fragment,
                                            null)
                            ),
                            new DeleteCardContentErrorCoroutine(
                                    fragment,
                                    null
                            )
                    ),
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment));
        }
        return Unit.INSTANCE;
    }
}
