package cardadd.paragraph

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

/**
 * The delete dialog's answer: when confirmed, the paragraph block is deleted on the server, then
 * DeleteCardContentContinuation closes the editor; a failure is shown on the screen.
 */
class ConfirmDeleteAction(private val fragment: CardAddParagraphFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        val id = fragment.cardContent?.id ?: return
        if (!confirmed) return
        fragment.viewModel.deleteCardContent(id)
            .onSuccess { DeleteCardContentContinuation(fragment).invokeSuspend() }
            .onError { DeleteCardContentErrorHandler(it, fragment).invokeSuspend() }
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
