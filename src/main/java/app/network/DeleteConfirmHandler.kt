/*
 * On a positive confirmation, deletes the connection, with the view model handling loading and
 * errors. On success it runs the item-removal coroutine, and on failure it shows a snackbar.
 */
package app.network

import androidx.lifecycle.lifecycleScope
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import app.network3.DeleteConnectionSafeFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class DeleteConfirmHandler(
    private val fragment: NetworkFragment,
    private val position: Int
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.viewModel.also {
                // The id is read when the flow is collected, not when invoke runs. Launching on
                // the view lifecycle scope cancels the request if the view is destroyed.
                flow { DeleteConnectionSafeFlow(it.repository, fragment.items[position].id ?: "")(this) }
                    .withLoading(it)
                    .withErrorHandling(it)
                    .onSuccess(
                        action = DeleteItemCoroutine(fragment, position, null) as suspend (Any?) -> Unit
                    )
                    .onError(
                        DeleteErrorHandler(fragment)
                    ).launchIn(fragment.viewLifecycleOwner.lifecycleScope)
            }
        }
    }
}
