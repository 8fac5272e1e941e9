/*
 * Shows the ApiException's message in a snackbar anchored on the sign-up fragment's root view.
 */
package app.signup

import androidx.constraintlayout.widget.ConstraintLayout
import text.ApiException

suspend fun createCardErrorCoroutine(fragment: SignUpFragment, apiException: ApiException) {
    val binding: ConstraintLayout = fragment.binding.root
    fragment.showSnackbar(binding, apiException.message)
}
