package cardadd.paragraph

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity

/**
 * Success of saving an edited paragraph: the host learns that the card changed, nothing is left
 * unsaved, and the editor closes.
 */
class CardAddContent(private val fragment: CardAddParagraphFragment) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(response: Unit) {
        (fragment.activity as? CardAddContentActivity)?.hasUnsavedChanges = false
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
