/*
 * Shows the failed request's ApiException message in a snackbar anchored to the fragment's root
 * view.
 */
package app.ui.updateemail

import com.lanvirix.android.snapcard.ui.setting.account.UpdateEmailFragment
import text.ApiException

class EventContinueErrorHandler(
    private val fragment: UpdateEmailFragment,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(result: ApiException) {
        val contextualView = fragment.binding.root
        fragment.showSnackbar(contextualView, result.message)
    }
}
