/*
 * Function object, bound to a CardEditSocialFragment, that handles dragging one social icon from
 * one list position to another. It writes each item's new priority on both the response and its
 * nested icon, then swaps the two entries in the fragment's cardSocialIcons list. It then tells
 * the recycler adapter about the move, enables Save, and flags the hosting edit activity as having
 * unsaved changes.
 */
package app.card.social;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SocialIcon;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity;
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment;
import data.network.response.CardSocialIconResponse;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardDragFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    /**
     * Stands for the fragment's two-int eventCardDragged method, but invoke runs the drag handling
     * itself.
     */
    public CardDragFunction(Object receiver) {
        super(2, receiver, CardEditSocialFragment.class, "eventCardDragged", "eventCardDragged(II)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int fromPosition = ((Number) o).intValue();
        int toPosition = ((Number) o1).intValue();
        CardEditSocialFragment fragment = (CardEditSocialFragment) this.receiver;
        // Each of the two items takes over the other's priority before they swap places.
        SocialIcon socialIcon = ((CardSocialIconResponse) fragment.cardSocialIcons.get(toPosition)).getSocialIcon();
        if (socialIcon != null) {
            socialIcon.setPriority(fromPosition);
        }
        ((CardSocialIconResponse) fragment.cardSocialIcons.get(toPosition)).setPriority(fromPosition);
        SocialIcon otherSocialIcon = ((CardSocialIconResponse) fragment.cardSocialIcons.get(fromPosition)).getSocialIcon();
        if (otherSocialIcon != null) {
            otherSocialIcon.setPriority(toPosition);
        }
        ((CardSocialIconResponse) fragment.cardSocialIcons.get(fromPosition)).setPriority(toPosition);
        // Priorities are written before the swap, so each one matches the index its item ends at.
        // Dragging from 1 to 3 gives the item at 3 priority 1, and the swap then moves it to index
        // 1.
        Collections.swap(fragment.cardSocialIcons, fromPosition, toPosition);
        RecyclerView.Adapter adapter = fragment.getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        fragment.getBinding().btnSave.setEnabled(true);
        FragmentActivity activity = fragment.getActivity();
        CardEditSocialActivity editActivity;
        // If the fragment is detached or hosted by another activity type, only the unsaved-changes
        // flag is skipped.
        if (activity instanceof CardEditSocialActivity) {
            editActivity = (CardEditSocialActivity) activity;
        } else {
            editActivity = null;
        }
        if (editActivity != null) {
            editActivity.hasUnsavedChanges = true;
        }
        return Unit.INSTANCE;
    }
}
