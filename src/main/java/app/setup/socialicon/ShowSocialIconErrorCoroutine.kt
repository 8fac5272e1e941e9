/*
 * Shows a social icon request's error message in a snackbar anchored to the fragment's root view.
 */
package app.setup.socialicon

import text.ApiException
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment2

class ShowSocialIconErrorCoroutine(private val fragment: AddSocialIconFragment2) {
    suspend operator fun invoke(error: ApiException) {
        fragment.showSnackbar(fragment.binding.root, error.message)
    }

}
