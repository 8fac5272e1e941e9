package app.ui.addconnection

import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import d3.v_2
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class SubmitTextContentAction(private val fragment: AddConnectionFragment) : (Text) -> Unit {

    override fun invoke(event: Text) {
        fragment.binding
        val viewModel = fragment.addConnectionViewModel
        // The flow is cold, so extraction starts only at launchIn. It is cancelled when the
        // fragment's view lifecycle ends.
        v_2.a(viewModel.repository.extractPaperCard(content = event.text), viewModel)
            .onSuccess(FillPaperCardCoroutine(fragment)::invoke)
            .onError(ShowPaperCardErrorCoroutine(fragment)::invoke)
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
