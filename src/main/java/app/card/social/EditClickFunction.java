/*
 * Function object, bound to a CardEditSocialFragment, that handles a click on the edit action of
 * the list item at a given position. When the fragment's activity is a BaseActivity, it puts that
 * item from cardSocialIcons into a bundle under "ARG_SOCIAL_ICON" and attaches the bundle to a new
 * EditSocialFragment. It then places that fragment in the frContainer view through
 * replaceFragment; with any other host, or none, the click is ignored.
 */
package app.card.social;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.social.EditSocialFragment;
import app.ui.util.ActivityExtensionsKtKt;
import com.lanvirix.android.snapcard.ui.base.BaseActivity;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment;
import data.network.response.CardSocialIconResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditClickFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public EditClickFunction(Object receiver) {
        super(1, receiver, CardEditSocialFragment.class, "eventEditClicked", "eventEditClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        int position = ((Number) o).intValue();
        CardEditSocialFragment fragment = (CardEditSocialFragment) this.receiver;
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            // Opens the editor with the clicked item as its argument.
            CardSocialIconResponse item = (CardSocialIconResponse) fragment.cardSocialIcons.get(position);
            // The item is read before the fragment is built, so a position outside cardSocialIcons
            // throws before any fragment is created.
            EditSocialFragment editFragment = new EditSocialFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARG_SOCIAL_ICON", item);
            editFragment.setArguments(bundle);
            ActivityExtensionsKtKt.replaceFragment(baseActivity, com.lanvirix.android.snapcard.R.id.frContainer, editFragment, true,
                    app.ui.util.NoOpLambda1.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
