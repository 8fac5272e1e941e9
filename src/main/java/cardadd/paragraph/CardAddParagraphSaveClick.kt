/*
 * Saves the paragraph editor's content when a view is clicked. It updates the fragment's existing
 * card content if there is one and creates new content otherwise. Both branches take the text,
 * emphasis and position from the fragment, and only the update also sets the hidden flag from the
 * switch. Each resulting flow is collected in the fragment's lifecycleScope with its own success
 * and error handlers.
 */
package cardadd.paragraph

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.blocks.BlockType
import app.model.CardContent
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import kotlinx.coroutines.flow.launchIn

class CardAddParagraphSaveClick(private val fragment: CardAddParagraphFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        with(fragment) {
            // Copied to a local so that the null check can smart-cast it for the update branch.
            val cardInfo = cardContent
            if (cardInfo != null) {
                cardInfo.type = BlockType.PARAGRAPH.type
                cardInfo.paragraph = binding.edtParagraph.text.toString()
                cardInfo.paragraphEmphasis = defaultEmphasis
                cardInfo.paragraphPosition = defaultPosition
                cardInfo.hided = binding.btnSwitch.isChecked
                viewModel.updateCardContent(cardInfo.id.toString(), cardInfo)
                    .onSuccess(CardAddContent(fragment))
                    .onError(UpdateCardErrorHandler(fragment))
                    .launchIn(lifecycleScope)
            } else {
                // The card id is null when the argument is missing. Priority is 4 when the
                // activity holds 3 contents, and 1 when the host is not a CardAddContentActivity.
                val request = CardContent(
                    card = arguments?.getString("ARG_CARD_ID"),
                    type = BlockType.PARAGRAPH.type,
                    paragraph = binding.edtParagraph.text.toString(),
                    paragraphEmphasis = defaultEmphasis,
                    paragraphPosition = defaultPosition,
                    // The new content is placed after the ones the activity already holds
                    priority = ((activity as? CardAddContentActivity)?.cardSize ?: 0) + 1
                )
                viewModel.createCardContent(request)
                    .onSuccess(CreateCardFlowAction(fragment))
                    .onError(CreateCardErrorHandler(fragment))
                    .launchIn(lifecycleScope)
            }
        }
    }
}
