/*
 * Shows a recommendation failure as a snackbar on the fragment's root view, with the exception's
 * message.
 */
package app.setup.socialicon

import com.lanvirix.android.snapcard.ui.setup.social.SocialIconFragment
import text.ApiException

fun SocialIconFragment.showRecommendError(result: ApiException) {
    showSnackbar(
        anchorView = binding.root,
        message = result.message,
    )
}
