package app.card.add

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

/**
 * The delete dialog's answer for an e-mail block: when confirmed, DELETE cardContents/{id}, then
 * DeleteCardContentAction closes the editor; a failure is shown on the screen.
 */
class SaveCardOnConfirm(private val fragment: CardAddEmailFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        val id = fragment.cardContent?.id ?: return
        if (!confirmed) return
        fragment.viewModel.deleteCardContent(id)
            .onSuccess { DeleteCardContentAction(fragment)() }
            .onError { DeleteCardErrorHandler(fragment)(it) }
            .launchIn(fragment.lifecycleScope)
    }
}
