/*
 * Shows the ApiException's message in a snackbar on the fragment's root view; SaveClickHandler
 * attaches it as the upload flow's error handler.
 */
package app.cardprofile

import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import text.ApiException

class EventSaveErrorCoroutine(private val fragment: CardEditProfileFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(err: ApiException) {
        fragment.showSnackbar(fragment.binding.root, err.message)
    }
}
