/*
 * Intercepts navigations in the card dialog's WebView to start a card connection. When the
 * requested URL contains "appConnect", the currently shown page is on https app.example and the
 * dialog has a "cardId", it shows a success dialog and starts the connection through the
 * fragment's view model. It then consumes the navigation. Every other case returns false, so the
 * WebView loads the URL itself.
 */
package ui.connect.card

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.card.change.CardChangeStatusLiveData
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.network.add.AddContactActivity
import kotlinx.coroutines.flow.launchIn

class ConnectCardWebViewClient(val fragment: ConnectCardDialogFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        with(fragment) {
            // A null request stringifies to "null", which lacks the marker and falls through to
            // false.
            val url = request?.url.toString()
            // The card page asks the app to connect the card by navigating to an "appConnect" URL.
            if (url.contains("appConnect") && isCardPage(view)) {
                // Without a card id the block is skipped and the method returns false.
                arguments?.getString("cardId")?.let {
                    ConnectSuccessDialogFragment(

                    ).show(
                        parentFragmentManager,
                        ConnectSuccessDialogFragment::class.java.simpleName
                    )
                    // The user's active card is the first value of the current pair, or an empty
                    // string when there is none.
                    val userActiveCard =
                        CardChangeStatusLiveData.get().getCurrentPair()?.first ?: ""
                    // The success dialog is already shown before this flow runs. launchIn ties
                    // collection to the fragment's lifecycleScope, so it is cancelled when the
                    // fragment is destroyed.
                    viewModel.createConnectionByCardId(it, userActiveCard)
                        .onSuccess { (activity as? AddContactActivity)?.resultSet = true }
                        .onSuccess { }.onError { error ->
                            (activity as? BaseActivity)?.run {
                                showErrorSnackbar(
                                    binding.rootLayout, error.message
                                )
                            }
                        }.launchIn(lifecycleScope)
                    return true
                }
            }
            return false
        }
    }

    private fun isCardPage(view: WebView?): Boolean {
        val current = view?.url?.let { Uri.parse(it) } ?: return false
        return current.scheme == "https" && current.host == "app.example"
    }

}
