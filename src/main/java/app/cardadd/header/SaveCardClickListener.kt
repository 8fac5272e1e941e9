/*
 * Saves the header block on click. With an existing cardContent, it overwrites that object's
 * fields from the form and sends an update. Without one, it builds a new CardContent for the card
 * id in the fragment arguments and sends a create. Each request flow is collected in the
 * fragment's lifecycleScope, and success and error are routed to the matching coroutine
 * extensions.
 */
package app.cardadd.header

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.blocks.BlockType
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import kotlinx.coroutines.flow.launchIn
import app.model.CardContent
import app.ui.util.onError
import app.ui.util.onSuccess

class SaveCardClickListener(private val cardAddHeader: CardAddHeaderFragment) : (View) -> Unit {

    override fun invoke(view: View) {

        val binding = cardAddHeader.binding
        val content = cardAddHeader.cardContent

        if (content != null) {
            content.apply {

                type = BlockType.HEADER.type

                // An empty header is stored as a single space
                header = if (!binding.headerText.text.isNullOrEmpty()) binding.headerText.text.toString() else " "
                // The stored size comes from headerToTag applied to the shown size text, and
                // emphasis and position come from the fragment's getters, not from the adapters
                // directly.
                headerTextSize = cardAddHeader.headerToTag(binding.textSizeText.text.toString())
                headerEmphasis = cardAddHeader.getEmphasis()
                headerPosition = cardAddHeader.getPosition()
                hided = binding.hideCheckBox.isChecked
            }

            // The same object is changed in place and then sent, so the fragment's cardContent
            // already holds the edits even if the update fails.
            cardAddHeader.viewModel.updateCardContent(content.id.toString(), content)
                .onSuccess { cardAddHeader.requestUpdateCardSuccessCoroutine(it) }
                .onError { cardAddHeader.updateCardErrorCoroutine(it) }
                .launchIn(cardAddHeader.lifecycleScope)
        } else {
            // A missing argument leaves card null.
            val cardId = cardAddHeader.arguments?.getString("ARG_CARD_ID")
            // New blocks go after the existing ones: with cardSize 3 the priority is 4, and
            // without a CardAddContentActivity host it falls back to 1.
            val cardSize = (cardAddHeader.activity as? CardAddContentActivity)?.cardSize ?: 0
            val cardContent = CardContent(
                card = cardId,
                type = BlockType.HEADER.type,
                header = if (!binding.headerText.text.isNullOrEmpty()) binding.headerText.text.toString() else " ",
                headerTextSize = cardAddHeader.headerToTag(binding.textSizeText.text.toString()),
                headerEmphasis = cardAddHeader.getEmphasis(),
                headerPosition = cardAddHeader.getPosition(),
                priority = cardSize + 1
            ).apply { hided = binding.hideCheckBox.isChecked }

            cardAddHeader.viewModel.createCardContent(cardContent)
                .onSuccess { cardAddHeader.requestCreateCardSuccessCoroutine(it) }
                .onError { cardAddHeader.createCardErrorCoroutine(it) }
                .launchIn(cardAddHeader.lifecycleScope)
        }
    }

}
