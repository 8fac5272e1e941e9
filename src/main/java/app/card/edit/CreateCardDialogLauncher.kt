/*
 * Runs as the purchase callback that AddCardClickHandler passes to requestPurchased, and opens the
 * dialog for naming a new card, with an empty name and a hint. A name returned by the dialog goes
 * to NewCardNameHandler.
 */
package app.card.edit

import android.os.Bundle
import app.card.ConfirmDialogFragment
import app.card.CreateEditDialogFragment
import app.model.CreateEditCardData
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment
import com.lanvirix.android.snapcard.ui.paywall.PaywallState

class CreateCardDialogLauncher(
        private val fragment: CardEditFragment
) : Function1<Int, Unit> {
    override fun invoke(featureTag: Int) {
        // Only a state whose enabled is true opens the dialog. False, or no PaywallState instance,
        // makes the call do nothing.
        if (PaywallState.Companion.getInstance()?.enabled == true) {
            val fragmentManager = fragment.childFragmentManager
            val lifecycleOwner = fragment.viewLifecycleOwner
            val title = fragment.getString(R.string.cards_create_another)
            val subtitle = fragment.getString(R.string.card_edit_title)
            val buttonText = fragment.getString(R.string.cards_create)
            val hint = fragment.getString(R.string.cards_hint_create_card)
            val createData = CreateEditCardData(title, subtitle, null, hint, buttonText)
            val onSaveClicked = NewCardNameHandler(fragment)
            val dialog = CreateEditDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARG_CREATE_DATA", createData)
            dialog.arguments = bundle
            // The rename dialog uses the same result key, so setting it here replaces any earlier
            // listener for that key on this fragment manager.
            fragmentManager.setFragmentResultListener("request_confirm_dialog", lifecycleOwner) { _, result -> result.getString("ARG_CARD_NAME")?.let(onSaveClicked) }
            dialog.show(fragmentManager, ConfirmDialogFragment::class.java.simpleName)
        }
    }
}
