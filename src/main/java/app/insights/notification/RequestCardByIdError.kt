package app.insights.notification

import text.ApiException

/**
 * Handles error scenarios for requesting a card by ID.
 *
 * This method is called when there is a failure in requesting a card by its ID.
 * It takes an `ApiException` representing the error and displays an error Snackbar
 * using the provided `binding.root` as the view, and the error message from
 * the `ApiException`.
 * @param [error] The `ApiException` object representing the error.
 */
internal fun RecentNotificationFragment.requestCardByIdError(error: ApiException) {
    // Shown on the fragment root view, so this must run while the binding still exists.
    showErrorSnackbar(binding.root, error.message)
}
