package app.network

import text.ApiException

/**
 * Shows the ApiException's message in a snackbar on the NetworkFragment's root view when run() is
 * called.
 */
internal class ContactItemErrorCoroutine(
    private val error: ApiException,
    private val networkFragment: NetworkFragment
) {
    fun run() {
        networkFragment.showSnackbar(networkFragment.binding.root, error.message)
    }
}
