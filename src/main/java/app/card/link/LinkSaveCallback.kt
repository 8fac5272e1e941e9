package app.card.link

import com.lanvirix.android.snapcard.databinding.FragmentCardAddLinkBinding
import text.ApiException

/** Saving an edited link failed: the error is shown on the link editor (linkErrorSnackbarCoroutine). */
class LinkSaveCallback(
    private val fragment: CardAddLinkFragment,
    private val binding: FragmentCardAddLinkBinding,
) : suspend (ApiException) -> Unit {
    override suspend fun invoke(failure: ApiException) = linkErrorSnackbarCoroutine(failure, fragment, binding)
}
