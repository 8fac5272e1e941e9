package app.insights.notification

import androidx.lifecycle.lifecycleScope
import app.model.AppNotification
import app.model.Card
import ui.connect.card.ConnectCardDialogFragment
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import data.network.response.BaseResponse
import kotlinx.coroutines.flow.launchIn

/**
 * Handles successful API response for requesting a card by ID.
 *
 * Shows a [ConnectCardDialogFragment] for the primary card of the notification's connect user,
 * with the connection state of the returned card appended to the card URI.
 * Afterwards it marks the notification as read; an error while doing so is shown in a Snackbar.
 *
 * @param [response] The API response containing the card data.
 * @param [notification] The notification associated with the card.
 * @param [notificationId] A unique identifier for the notification.
 */
fun RecentNotificationFragment.requestCardByIdSuccess(
    response: BaseResponse<Card>,
    notification: AppNotification?,
    notificationId: String,
) {
    // A null notification, connect user, card, URI or response data turns into the text "null",
    // for example "null?isConnected=null". A URI of "card/42" with isConnected true gives
    // "card/42?isConnected=true".
    val connectInfoSheet =
        ConnectCardDialogFragment.newInstance(
            "${notification?.connectUser?.primaryCard?.uri}?isConnected=${response.data?.isConnected}",
            null,
        )
    // The class simple name is used as the fragment tag.
    connectInfoSheet.show(
        parentFragmentManager,
        ConnectCardDialogFragment::class.java.simpleName,
    )

    // Collected in the view lifecycle scope, so it stops when the view is destroyed. Success needs
    // no handling here.
    viewModel.repository.markNotificationAsRead(notificationId).withLoading(viewModel).withErrorHandling(viewModel)
        .onSuccess { }
        .onError { error ->
            markAsReadError(error)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
}
