/*
 * Click handler that saves the content order by sending the selected items as a priorities
 * request. The request flow is wrapped with the view model's loading and error helpers. On success
 * it runs SaveClickedCoroutine, and on error it shows a snackbar. The flow is collected in the
 * fragment's lifecycle scope.
 */
package app.editcontent

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.card.request.ContentPrioritiesRequest
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.network3.setCardContentPrioritiesFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class SaveClickHandler(val fragment: CardContentEditFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = fragment.viewModel
        // toMutableList copies the selection, so later changes don't alter the request that was
        // sent.
        setCardContentPrioritiesFlow(viewModel.networkRepository, ContentPrioritiesRequest(fragment.selectedItems.toMutableList())).withLoading(viewModel).withErrorHandling(viewModel).onSuccess(
            SaveClickedCoroutine(
                fragment)).onError { error ->
            fragment.showSnackbar(fragment.binding.root, error.message)
        }.launchIn(fragment.lifecycleScope)
    }
}
