/*
 * Creates a new card from an entered name. The request always marks the card as non-primary with
 * priority 9999. The success or error callback runs when the returned flow, launched in the
 * fragment's lifecycleScope, reports.
 */
package app.card.edit

import androidx.lifecycle.lifecycleScope
import app.card.request.CardRequest
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment
import kotlinx.coroutines.flow.launchIn

class NewCardNameHandler(private val fragment: CardEditFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.viewModel.createCard(
            CardRequest(
                name = name,
                primaryEnabled = false,
                priority = 9999
            )
        ).onSuccess {
            CreateCardCoroutine(fragment)
        }.onError {
            NotifyCardCreatedCoroutine(fragment)
        }.launchIn(fragment.lifecycleScope)
    }
}
