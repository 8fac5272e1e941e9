/*
 * Records a deletion on the host activity and then leaves by back press. It clears the
 * unsaved-changes flag, flags a result and stores the card id, which becomes the text "null" when
 * cardContent is null.
 */
package app.card.add

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity

class DeleteCardContentAction(
    private val fragment: CardAddEmailFragment,
) {
    operator fun invoke() {
        (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false
        (fragment.activity as? CardAddContentActivity)?.hasResult = true

        (fragment.activity as? CardAddContentActivity)?.deletedCardId =
            fragment.cardContent?.id.toString()
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
