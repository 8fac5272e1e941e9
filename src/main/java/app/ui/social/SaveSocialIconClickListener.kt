/*
 * Sends the edited social icon, converted by CardSocialIconMapper, to the network repository on
 * click. Loading and error handling are bound to the view model. Success goes to
 * SaveSocialCoroutine and errors to EventSaveClickedHandler, collected in the fragment's lifecycle
 * scope.
 */
package app.ui.social

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.onError
import app.ui.util.onSuccess
import data.network.response.CardSocialIconMapper
import kotlinx.coroutines.flow.launchIn

class SaveSocialIconClickListener(private val fragment: EditSocialFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Without a model the click does nothing; a missing id is sent as an empty string.
        fragment.socialIconModel?.let {
            val viewModel = fragment.viewModel
            viewModel.networkRepository.updateCardSocialIcon(
                it.id ?: "",
                CardSocialIconMapper.toCardSocialIconRequest(it)
            ).withLoading(
                viewModel
            ).withErrorHandling(
                viewModel
            ).onSuccess {
                SaveSocialCoroutine(fragment, null).invoke(it, null)
            }.onError {
                EventSaveClickedHandler(fragment)(it)
            }.launchIn(fragment.lifecycleScope)
        }
    }
}
