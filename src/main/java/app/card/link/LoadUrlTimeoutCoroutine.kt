/*
 * Starts loading a URL, then suspends and checks every 500 ms until the WebView's progress reaches
 * 100.
 */
package app.card.link

import android.webkit.WebView
import kotlinx.coroutines.delay

internal suspend fun loadUrlTimeoutCoroutine(webView: WebView, url: String) {
    webView.loadUrl(url)
    while (webView.progress < 100) {
        delay(500)
    }
}
