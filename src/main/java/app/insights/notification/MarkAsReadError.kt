package app.insights.notification

import text.ApiException

/**
 * Handles error scenarios for marking a notification as read.
 *
 * This method is called when there is a failure in marking a notification as read.
 * It takes an `ApiException` representing the error and displays an error Snackbar
 * using the provided `binding.root` as the view, and the error message from
 * the `ApiException`.
 * @param [error] The `ApiException` object representing the error.
 */
internal fun RecentNotificationFragment.markAsReadError(error: ApiException) {
    // Shown on the fragment root view, so this must run while the binding still exists.
    showErrorSnackbar(binding.root, error.message)
}
