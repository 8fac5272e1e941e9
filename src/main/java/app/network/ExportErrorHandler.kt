/*
 * Shows the ApiException message in a snackbar over the fragment's root view.
 */
package app.network

import text.ApiException

class ExportErrorHandler(private val fragment: NetworkFragment) : suspend (ApiException) -> Unit {

    override suspend fun invoke(error: ApiException) {
        fragment.showSnackbar(fragment.binding.root, error.message)
    }
}
