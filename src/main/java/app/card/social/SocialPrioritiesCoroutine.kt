/*
 * Handles a failed API call by showing the exception's message in a snackbar on the edit
 * fragment's root view.
 */
package app.card.social

import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment
import text.ApiException

class SocialPrioritiesCoroutine(
    private val fragment: CardEditSocialFragment
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) = with(fragment) {
        showSnackbar(binding.root, error.message)
    }
}
