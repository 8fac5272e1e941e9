/*
 * Renames the card at one position in the fragment's list and sends the whole card as an update;
 * the chain runs in the fragment's lifecycleScope.
 */
package app.card.edit

import androidx.lifecycle.lifecycleScope
import app.model.toCardRequest
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditFragment
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

class CardNameChangeHandler(private val fragment: CardEditFragment, private val position: Int) :
    (String) -> Unit{
    override fun invoke(name: String) {
        // The local name changes first, so it stays changed even when the update fails.
        fragment.cards.getOrNull(position)?.let {
            it.name = name
        }

        fragment.cards.getOrNull(position)?.let {
            val id = it.id ?: ""
            fragment.viewModel.updateCard(id, it.toCardRequest())
                .onSuccess {
                    UpdateNameAdapterCoroutine(fragment, position)
                }
                .onError {
                    NotifyNameUpdatedCoroutine(fragment)
                }
                .launchIn(fragment.lifecycleScope)
        }
    }
}
