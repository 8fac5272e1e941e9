package app.card.add

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity

/** An edited e-mail block was saved: the host learns the card changed and the editor closes. */
class ThumbnailUpdatedCoroutine(private val fragment: CardAddEmailFragment) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(response: Unit) {
        (fragment.activity as? CardAddContentActivity)?.hasResult = true
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
