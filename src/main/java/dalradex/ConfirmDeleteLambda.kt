package dalradex

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.ui.util.onError
import app.ui.util.onSuccess

/**
 * The delete dialog's answer for a phone block: when confirmed, DELETE cardContents/{id}; the
 * success and error steps are the decompiled DeleteCardContent*SuspendLambda classes.
 */
class ConfirmDeleteLambda(private val fragment: DalraDexFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        val id = fragment.cardContent?.id ?: return
        if (!confirmed) return
        fragment.viewModel.deleteCardContent(id)
            .onSuccess { suspendCoroutineUninterceptedOrReturn<Any?> { c -> DeleteCardContentSuspendLambda(fragment, null).invoke(null, c) } }
            .onError { e -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> DeleteCardContentErrorSuspendLambda(fragment, null).invoke(e, c) } }
            .launchIn(fragment.lifecycleScope)
    }
}
