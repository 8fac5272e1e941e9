/*
 * Bottom sheet that shows the web page whose address arrives in the url argument, with a close
 * button and a share button. onCreateView inflates the binding. onViewCreated then uses that
 * binding to wire the buttons to PreviewCloseListener and ShareClickListener and to configure and
 * load the WebView. The binding must therefore be set before onViewCreated runs.
 */
package app.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.sheet.BaseBottomSheetFragment
import app.ui.binding.CardPreviewBinding
import app.ui.util.setOnDebouncedClickListener

class PreviewFragment : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: CardPreviewBinding
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardPreviewBinding.inflate(inflater, container)
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leftImageView.setOnDebouncedClickListener(PreviewCloseListener(this))
        binding.rightImageView.setOnDebouncedClickListener(ShareClickListener(this))
        val webView = binding.webView
        // The client is set before any load, so the first page already goes through it.
        webView.webViewClient = BlockNavigationWebViewClient()
        webView.settings.setSupportZoom(true)
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.userAgentString = "WebView"
        webView.settings.javaScriptEnabled = true
        // Color 0 is fully transparent, so the sheet's own background shows behind the page.
        webView.setBackgroundColor(0)
        webView.setScrollBarStyle(0)
        webView.settings.domStorageEnabled = true
        // Stays null when there are no arguments or no url key.
        var extractedValueFromBundle: String? = null
        if (arguments != null) {
            extractedValueFromBundle = arguments?.getString("url")
        }
        val url = extractedValueFromBundle
        webView.loadUrl(url.toString())
    }

    companion object {
        const val INITIAL_MODE: Int = 0
    }
}
