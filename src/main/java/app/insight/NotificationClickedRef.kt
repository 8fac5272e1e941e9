/*
 * Handles a tap on a notification id. It finds the notification in the fragment's list and fetches
 * that card's detail. On success it opens a ConnectCardDialogFragment whose URI carries the
 * isConnected result, then marks the notification as read. A failure in either request shows a
 * snackbar with the error message.
 */
package app.insight

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn
import ui.connect.card.ConnectCardDialogFragment

internal class NotificationClickedRef(
    private val fragment: InsightFragment
):Function1<String, Unit> {
    override fun invoke(p1: String) {
        var _notification = fragment.notifications.firstOrNull { it.id == p1 }
        // If no notification matches the id, both arguments become empty strings and the request
        // still runs.
        var _flow = fragment.insightViewModel.getCardDetail(_notification?.card ?: "" , _notification?.connectUser?.id ?: "")
        val fOnSuccess = _flow.onSuccess { _responseCard ->
            var dialog = ConnectCardDialogFragment.newInstance(_notification?.connectUser?.primaryCard?.uri + "?isConnected=" + _responseCard.data?.isConnected , null)
            dialog.show(fragment.childFragmentManager , ConnectCardDialogFragment::class.java.simpleName)
            val _flow3 = fragment.insightViewModel.markNotificationAsRead(p1)
            val fOnSuccess1 = _flow3.onSuccess { }
            val fOnError1 = fOnSuccess1.onError { _e ->
                fragment.showSnackbar(fragment.binding.root , _e.message)
            }
            // This inner flow is tied to the view lifecycle, while the outer flow below uses the
            // fragment's own lifecycleScope.
            fOnError1.launchIn(fragment.viewLifecycleOwner.lifecycleScope)

        }.onError { _e ->
            fragment.showSnackbar(fragment.binding.root , _e.message)
        }
        fOnSuccess.launchIn(fragment.lifecycleScope)
    }
}
