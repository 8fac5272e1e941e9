/*
 * Deletes the edited social icon through the network repository on click. Loading and error
 * handling are bound to the view model. Success goes to DeleteSocialCoroutine and errors to
 * EventDeleteClickedHandler, collected in the fragment's lifecycle scope.
 */
package app.ui.social

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

class DeleteSocialIconClickListener(private val fragment: EditSocialFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        val viewModel = fragment.viewModel
        // A missing model or id sends an empty string as the id.
        viewModel.networkRepository.deleteCardSocialIcon(
            fragment.socialIconModel?.id ?: ""
        ).withLoading(
            viewModel
        ).withErrorHandling(
            viewModel
        ).onSuccess {
            DeleteSocialCoroutine(fragment, null).invoke(it, null)
        }.onError {
            EventDeleteClickedHandler(fragment)(it)
        }.launchIn(fragment.lifecycleScope)
    }
}
