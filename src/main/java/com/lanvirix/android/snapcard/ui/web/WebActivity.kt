/*
 * Shows one of three web pages in a WebView under a matching title: the support_type extra picks
 * terms of use (1, also when the extra is absent), privacy policy (2) or FAQs (any other value).
 * Back, from the system or the back icon, finishes the activity with a rightward exit transition.
 */
package com.lanvirix.android.snapcard.ui.web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityWebviewBinding
import app.ui.util.overrideExitRight
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding

class WebActivity : Hilt_WebActivity() {

    val binding by viewBinding(ActivityWebviewBinding::inflate)

    override fun setupContent() {
        // A null intent leaves supportType null, which falls through to the FAQs branch.
        val supportType = intent?.getIntExtra("support_type", 1)
        val url =
            if (supportType == 1) {
                binding.tvTitle.text = getString(R.string.terms_of_use)
                "https://studio.example/terms"
            } else if (supportType == 2) {
                binding.tvTitle.text = getString(R.string.privacy_policy)
                "https://studio.example/privacy-policy"
            } else {
                binding.tvTitle.text = getString(R.string.faqs)
                "https://product.example/"
            }
        loadUrl(url)
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@WebActivity.finish()
                overrideExitRight()
            }
        })
        binding.imgBack.setOnDebouncedClickListener {
            // Goes through the dispatcher so the icon takes the same path as system back.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrl(url: String) {
        binding.webView.run {
            // This client only defers to the default, but setting any client keeps link taps
            // loading in this WebView.
            webViewClient = NavigationWebViewClient()
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            loadUrl(url)
        }
    }

    private class NavigationWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
