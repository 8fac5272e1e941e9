/*
 * Only a true confirmation starts a delete request for the fragment's current card id. The request
 * is wrapped in the view model's loading and error handling, then routed to OnDeleteSuccess on
 * success or DeleteCardErrorHandler on failure.
 */
package app.card.fragment

import androidx.lifecycle.lifecycleScope
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.onError
import app.ui.util.onSuccess
import app.network3.DeleteCardFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

/** Deletes the current card once the user has confirmed. */
internal class DeleteCardConfirmHandler(private val fragment: CardFragment) :
    (Boolean) -> Unit {
    override fun invoke(item: Boolean) {
        // A false result does nothing.
        if (item) {
            val model = fragment.cardViewModel
            val cardId = fragment.cardId
            val deleteFlow = DeleteCardFlow(model.networkRepository, cardId)
            // The delete flow is re-emitted inside a flow builder so the operators below can be
            // chained onto it.
            val flow = flow { deleteFlow.collect(this) }
                .withLoading(model)
                .withErrorHandling(model)
                .onSuccess(OnDeleteSuccess(fragment))
                .onError(DeleteCardErrorHandler(fragment))
            val owner = fragment.viewLifecycleOwner
            // Collection is tied to the view lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed.
            flow.launchIn(owner.lifecycleScope)
        }
    }
}
