/*
 * Error callback for the contact delete flow that shows the failure's message in an error snackbar
 * on the root view.
 */
package app.contact.search

import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import text.ApiException

class EventDeleteErrorCoroutine(private val activity: SearchContactActivity) : suspend (ApiException) -> Unit {
    override suspend fun invoke(it: ApiException) {
        activity.showErrorSnackbar(activity.binding.root, it.message)
    }
}
