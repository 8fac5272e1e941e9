/*
 * Handles a click on a button-style list item. It reads the style at the clicked position, updates
 * the option groups by that style's name, stores the name on the profile, and notifies the parent
 * through a fragment result.
 */
package app.card.editbutton;

import android.os.Bundle;

import com.lanvirix.android.snapcard.R;

import app.card.request.CardRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventItemClickAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {

    public EventItemClickAdapter(Object object) {
        // Arity 1 matches Function1. The receiver is the fragment, and the name and signature
        // strings identify eventItemClicked for reflection.
        super(1, object, EditButtonFragment.class, "eventItemClicked", "eventItemClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number) value).intValue();
        EditButtonFragment receiver = (EditButtonFragment) this.receiver;
        Number button = receiver.getButtonStyles().get(position).getValueRes();
        receiver.updateGroupVisibility(button != null ? receiver.getString(button.intValue()) : null);
        CardRequest cardRequest = receiver.getProfileViewModel().getProfile();
        if (cardRequest != null) {
            Number defaultButton = receiver.getButtonStyles().get(position).getValueRes();
            // A style with no string resource falls back to R.string.fill, so the profile never
            // gets a null name. updateGroupVisibility, above, receives null in that case.
            cardRequest.setButtonStyle(receiver.getString(defaultButton != null ? defaultButton.intValue() : R.string.fill));
        }
        // The empty Bundle only signals listeners of REQUEST_BUTTON_STYLE. The chosen style
        // travels through the profile set above.
        androidx.fragment.app.FragmentKt.setFragmentResult(receiver, "REQUEST_BUTTON_STYLE", new Bundle());
        return Unit.INSTANCE;
    }
}
