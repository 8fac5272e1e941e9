/*
 * Shows an API error's message in a snackbar on the binding's root view; any argument that is not
 * an ApiException, including null, makes the cast throw.
 */
package app.card.add

import com.lanvirix.android.snapcard.databinding.FragmentCardAddEmailBinding
import text.ApiException

class UriUpdateErrorHandler(
    private val fragment: CardAddEmailFragment,
    private val binding: FragmentCardAddEmailBinding
) {
    operator fun invoke(e: Any?) {
        with(e as ApiException) {
            fragment.showSnackbar(binding.root, message)
        }
    }
}
