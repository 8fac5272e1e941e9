/*
 * Shows the ApiException's message in a snackbar anchored to the edit-profile fragment's root
 * view.
 */
package app.cardprofile

import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import text.ApiException

class RequestCardDetailErrorHandler(
    private val result: ApiException,
    private val fragment: CardEditProfileFragment
) {
    fun handle() {
        fragment.showSnackbar(
            fragment.binding.root,
            result.message
        )
    }
}
