/*
 * Suspending error handler for the card update flow that shows the API error's message in a
 * snackbar on the given binding's root view.
 */
package app.card.add

import com.lanvirix.android.snapcard.databinding.FragmentCardAddEmailBinding
import text.ApiException

class ThumbnailUpdateErrorHandler(
    private val fragment: CardAddEmailFragment,
    private val binding: FragmentCardAddEmailBinding
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        with(e as ApiException) {
            fragment.showSnackbar(binding.root, message)
        }
    }
}
