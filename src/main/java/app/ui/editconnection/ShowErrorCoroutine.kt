/*
 * Shows an API error's message in a snackbar anchored to the edit form's root view.
 */
package app.ui.editconnection

import text.ApiException

internal class ShowErrorCoroutine(
    private val error: ApiException,
    private val fragment: EditConnectionFragment
) {
    fun showError() {
        fragment.showSnackbar(fragment.binding.root, error.message)
    }
}
