/*
 * Starts a server check of the URL typed into edtProfileUrl. Success goes to urlCheckCoroutine and
 * errors go to CardUrlCheckContinuation, with loading and error handling taken from the view
 * model.
 */
package app.card.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading

internal fun urlSaveCoroutine(text: CharSequence?, host: CardEditUrlProfileDialogFragment) {
    if (text != null && text.toString() != null && !host.initialized) {
        val viewModel = host.viewModel
        val binding = host.binding
        val text2 = binding.edtProfileUrl.text.toString()
        val flow = viewModel.networkRepository.checkUriExist(text2).withLoading(viewModel).withErrorHandling(viewModel)
        flow.onSuccess { urlCheckCoroutine(it, host) }
            .onError { host.CardUrlCheckContinuation(it) }
            .launchIn(host.lifecycleScope)
    }
    // Reset after every call, so a true initialized flag skips exactly one check.
    host.initialized = false
}
