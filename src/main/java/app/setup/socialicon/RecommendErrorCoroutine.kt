package app.setup.socialicon

import com.lanvirix.android.snapcard.ui.setup.social.SetupSocialIconFragment
import text.ApiException

/**
 * Shows the API error's message in a snackbar on the fragment root.
 */
fun SetupSocialIconFragment.showRecommendError(result: ApiException) {
    showSnackbar(
        view = binding.root,
        message = result.message,
    )
}
