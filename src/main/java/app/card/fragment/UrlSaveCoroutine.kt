package app.card.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import app.ui.util.onError
import app.ui.util.onSuccess

internal fun urlSaveCoroutine(text: CharSequence?, host: CardEditUrlProfileDialogFragment) {
    // Skips the one call made while initialized is true, and the flag is cleared below.
    if (text != null && text.toString() != null && !host.initialized) {
        val viewModel = host.viewModel
        val binding = host.binding
        // Checks the current edit text, not the text argument.
        val text2 = binding.editText.text.toString()
        val flow = d3.v_2.a(d3.v_2.b(viewModel.networkRepository.checkUriExist(text2), viewModel), viewModel)
        flow.onSuccess { urlCheckCoroutine(it, host) }
            .onError { urlCheckErrorCoroutine(it, host) }
            .launchIn(host.lifecycleScope)
    }
    host.initialized = false
}
