/*
 * Finishes a successful deletion: it marks the hosting CardAddContentActivity as saved with a
 * result, records the deleted id, then navigates back.
 */
package cardadd.paragraph

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity

// Success handler for handleDeleteCardContent
class DeleteCardContentContinuation(private val fragment: CardAddParagraphFragment) {
    /**
     * If cardContent or its id is null, toString yields the text "null".
     */
    fun invokeSuspend() {
        (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        (fragment.activity as? CardAddContentActivity)?.deletedCardId =
            fragment.cardContent?.id.toString()
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
