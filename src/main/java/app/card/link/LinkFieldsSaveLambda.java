/*
 * One-argument callback that receives a thumbnail URI as a String, copies the form fields into the
 * fragment's card content and sends the update through the view model. The title and URL come from
 * the two edit texts, the layout and animation from the fragment, and the hidden flag from the
 * toggle. On success UriUpdateSuspendLambda runs; on error LinkErrorSnackbarCoroutine does.
 */
package app.card.link;

import app.model.CardContent;
import app.model.Image2;
import app.ui.binding.SettingsTabsPagerBinding;
import app.ui.util.FlowExKtKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

public final class LinkFieldsSaveLambda extends Lambda implements Function1 {
    public final CardAddLinkFragment fragment;
    public final SettingsTabsPagerBinding binding;

    @Override
    public final Object invoke(Object obj) {
        String linkUri = (String) obj;
        CardAddLinkFragment fragment = this.fragment;
        CardContent item = fragment.cardContent;
        // With no card content loaded, nothing is saved and the callback just returns Unit.
        if (item != null) {
            SettingsTabsPagerBinding binding = this.binding;
            item.setLinkTitle(String.valueOf(binding.firstEditText.getText()));
            item.setLinkUrl(String.valueOf(binding.secondEditText.getText()));
            item.setLinkLayout(fragment.getCardType());
            item.setLinkAnimation(fragment.getLinkAnimation());
            item.setLinkThumbnail(new Image2(linkUri, null));
            item.setHided(binding.toggle.isChecked());
            // The update is keyed by the item's id as text and launched in the fragment's
            // lifecycle scope.
            FlowKt.launchIn(FlowExKtKt.onError(FlowExKtKt.onSuccess(fragment.getViewModel().updateCardContent(String.valueOf(item.getId()), item), new UriUpdateSuspendLambda(fragment, null)), new LinkErrorSnackbarCoroutine(fragment, binding, null)), LifecycleOwnerKt.getLifecycleScope(fragment));
        }
        return Unit.INSTANCE;
    }

    public LinkFieldsSaveLambda(CardAddLinkFragment fragment, SettingsTabsPagerBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
