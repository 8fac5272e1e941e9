/*
 * Shows the API error message in a snackbar on the card screen.
 */
package app.card.fragment

import text.ApiException

internal fun CardFragment.CardFragmentUrlErrorContinuation(error: ApiException) {
  showSnackbar(
    binding.root,
    error.message
  )
}
