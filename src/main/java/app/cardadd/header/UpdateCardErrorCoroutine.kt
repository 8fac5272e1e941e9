/*
 * Reports a failed card-content update by showing its error message in a snackbar.
 */
package app.cardadd.header

import text.ApiException

suspend fun CardAddHeaderFragment.updateCardErrorCoroutine(exception: ApiException) {

    val rootView = binding.root

    showSnackbar(rootView, exception.message)
}
