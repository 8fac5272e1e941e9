/*
 * A bound reference to EditFontFragment.eventFontClicked. It receives a list position and stores
 * the chosen font's id on the fragment's profile. It then posts an empty fragment result under
 * REQUEST_FONT so the listener knows a pick happened.
 */
package app.ui.editfont;

import androidx.fragment.app.FragmentKt;

import android.os.Bundle;

import app.model.CardFont;

import app.card.request.CardRequest;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontClickedFunction extends FunctionReferenceImpl implements Function1 {
    public FontClickedFunction(Object receiver) {
        // Arity 1 with the fragment as bound receiver, so invoke reads it back from this.receiver.
        super(1, receiver, EditFontFragment.class, "eventFontClicked", "eventFontClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object position) {
        int index = ((Number) position).intValue();
        EditFontFragment fragment = (EditFontFragment) this.receiver;
        CardRequest cardRequest = fragment.getProfileViewModel().getProfile();
        // With no profile the font is not recorded, yet the result below is still sent.
        if (cardRequest != null) {
            cardRequest.setFont(((CardFont) fragment.fonts.get(index)).getId());
        }
        // Tell the listening fragment that a font was picked
        Bundle bundle = new Bundle();
        FragmentKt.setFragmentResult(fragment, "REQUEST_FONT", bundle);
        return Unit.INSTANCE;
    }
}
