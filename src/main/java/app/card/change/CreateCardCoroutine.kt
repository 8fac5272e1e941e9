/*
 * Handles a card creation error by showing the exception's message in an error snackbar anchored
 * to the dialog's root view; nothing is shown if the fragment's activity is null or is not a
 * BaseActivity.
 */
package app.card.change

import text.ApiException
import com.lanvirix.android.snapcard.ui.base.BaseActivity

class CreateCardCoroutine(private val fragment: CardSwitchDialogFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        (this@CreateCardCoroutine.fragment
            .activity
            as? BaseActivity)
            ?.also { activity ->
                with(this@CreateCardCoroutine.fragment.binding.root) {
                    activity.showErrorSnackbar(this, error.message)
                }
            }
    }
}
