/*
 * Reports an ApiException through the fragment by showing the exception's message in a snackbar on
 * the link screen's root view.
 */
package app.card.link

import com.lanvirix.android.snapcard.databinding.FragmentCardAddLinkBinding as CardAddLinkBinding
import text.ApiException

internal suspend fun linkErrorSnackbarCoroutine(
    failure: ApiException, presenter: CardAddLinkFragment, binding: CardAddLinkBinding
) {
    presenter.showSnackbar(binding.root, failure.message)
}
