/*
 * Sends text recognized by ML Kit to the repository for card extraction. On success it fills the
 * form, and on error it shows a snackbar. Collection runs in the fragment's view lifecycle scope.
 */
package app.ui.addconnection

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import app.ui.util.withLoading
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class SubmitTextContentAction(private val fragment: AddConnectionFragment) : (Text) -> Unit {

    override fun invoke(event: Text) {
        fragment.binding
        val viewModel = fragment.addConnectionViewModel
        // Passes Text.text, the whole recognized string, rather than separate blocks or lines.
        viewModel.repository.extractPaperCard(content = event.text).withLoading(viewModel)
            .onSuccess(FillPaperCardCoroutine(fragment)::invoke)
            .onError(ShowPaperCardErrorCoroutine(fragment)::invoke)
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
