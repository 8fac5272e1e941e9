/*
 * Shows a card web page in a dialog and lets the user connect the card, share its link or hand
 * control back through a fragment result. newInstance stores "uri" and "cardId" as arguments.
 * onViewCreated reads "uri" to build both the page address and the shared link.
 * ConnectCardWebViewClient receives this fragment so it can read "cardId", call viewModel and use
 * binding when the page navigates, which is why those members are internal.
 */
package ui.connect.card

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.binding.CardPreviewBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.add.connect.ConnectCardViewModel
import android.content.Intent

class ConnectCardDialogFragment : BaseConnectCardDialogFragment() {

    /**
     * Assigned in onCreateView and read later by onViewCreated and the web view client; reading it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: CardPreviewBinding
    internal val viewModel: ConnectCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardPreviewBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leftImageView.setOnDebouncedClickListener {
            // The result carries an empty bundle, so listeners registered for
            // "request_connect_card" learn only that the button was pressed.
            setFragmentResult("request_connect_card", bundleOf())
            dismiss()
        }
        binding.rightImageView.setOnDebouncedClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                intent.putExtra(
                    Intent.EXTRA_TEXT, "https://app.example/" + arguments?.getString("uri")
                )
                startActivity(Intent.createChooser(intent, "choose one"))
            } catch (e: Exception) {
            }
        }

        binding.webView.apply {
            // Set before loadUrl so the first navigations from the page already go through the
            // connect handling.
            webViewClient = ConnectCardWebViewClient(this@ConnectCardDialogFragment)
            settings.setSupportZoom(true)
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true
            settings.userAgentString = "WebView"
            settings.javaScriptEnabled = true
            setBackgroundColor(Color.TRANSPARENT)
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        }.apply {
            // The second apply runs after every setting above, so the page loads with the client,
            // storage and JavaScript already configured.
            loadUrl("https://app.example/" + arguments?.getString("uri"))
        }

    }

    companion object {
        /**
         * Either value may be null; a null cardId means the web view client never starts a
         * connection.
         */
        fun newInstance(uri: String?, cardId: String?) =
            ConnectCardDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("uri", uri)
                    putString("cardId", cardId)
                }
            }
    }
}
