/*
 * On click, requests contacts from the view model and chains the flow so that success feeds
 * ExportCsvCoroutine and errors go to ExportErrorHandler. It collects in the view lifecycle scope,
 * so collection is cancelled when the fragment's view is destroyed.
 */
package app.network

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import kotlinx.coroutines.flow.launchIn

internal class ObserveContactsClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        // Loads the first 100 contacts sorted by name
        val listSharedFlow = fragment.viewModel.loadContacts(1, "name", 100)
        val mySharedFlow1 = listSharedFlow.onSuccess(ExportCsvCoroutine(fragment, null) as suspend (Any?) -> Unit)
        val mySharedFlow2 = mySharedFlow1.onError(ExportErrorHandler(fragment))
        mySharedFlow2.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
