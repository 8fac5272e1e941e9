/*
 * Routes a card menu selection, given as a CardAction ordinal, to the matching CardFragment
 * operation: share, duplicate, add to Google Wallet, set as primary, or delete. The handler keeps
 * no state and reads everything it needs from the fragment at call time. Duplication may first go
 * through the paywall controller. Setting the card as primary runs a view-model flow tied to the
 * view lifecycle. Deletion waits for a confirm dialog.
 */
package app.card.fragment

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import app.analytics.FeatureTag
import app.model.CardAction
import app.model.ConfirmData
import app.card.ConfirmDialogFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import kotlinx.coroutines.flow.launchIn
import app.ui.util.onError
import app.ui.util.onSuccess

class CardActionHandler(private val fragment: CardFragment) : (Int) -> Unit {
    /**
     * Each branch compares the argument with one CardAction ordinal; an ordinal that matches none
     * of the five branches does nothing.
     */
    override fun invoke(actionOrdinal: Int) {
        if (actionOrdinal == CardAction.SHARE.ordinal) {
            fragment.openShareCardActivity()
        } else if (actionOrdinal == CardAction.DUPLICATE.ordinal) {
            val paywallState = PaywallState.Companion.getInstance()
            // A null PaywallState takes the same path as a disabled one, the paywall request
            // below.
            if (paywallState != null && paywallState.enabled) {
                fragment.requestDuplicateCard()
            } else {
                // With no paywall controller nothing happens; otherwise duplication runs once the
                // paywall answers that the user is premium (RESULT_OK).
                fragment.paywallController?.requestPurchased(FeatureTag.DUPLICATE_CARD) {
                    if (it == Activity.RESULT_OK) fragment.requestDuplicateCard()
                }
            }
        } else if (actionOrdinal == CardAction.ADD_CARD_TO_GOOGLE_WALLET.ordinal) {
            fragment.addCardToGoogleWallet()
        } else if (actionOrdinal == CardAction.SET_PRIMARY_CARD.ordinal) {
            // Nothing happens until the card is loaded. Comparing with false also skips a null
            // primaryEnabled, so only a card known to be non-primary is updated.
            fragment.card?.let { card ->
                if (card.primaryEnabled == false) {
                    // The flow is launched in the view's lifecycle scope, so it stops when the
                    // view is destroyed. Success needs no UI; an error's message is shown as a
                    // snackbar.
                    fragment.cardViewModel
                        .setCardPrimary(fragment.cardId)
                        .onSuccess {}
                        .onError { fragment.showSnackbar(fragment.binding.root, it.message) }
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                }
            }
        } else if (actionOrdinal == CardAction.DELETE_CARD.ordinal) {
            // The card is deleted only on the dialog's delete button; cancel leaves it untouched.
            ConfirmDialogFragment.show(
                supportFragmentManager = fragment.parentFragmentManager,
                lifecycleOwner = fragment.viewLifecycleOwner,
                confirmData = ConfirmData(
                    titleRes = R.string.confirm_delete_title,
                    descRes = R.string.confirm_delete_desc,
                    negativeButtonTextRes = R.string.delete,
                    positiveButtonTextRes = R.string.cancel,
                    colorNegative = R.color.colorRed
                ),
                DeleteCardConfirmHandler(fragment)
            )
        }
    }
}
