/*
 * Each link test opens the log-in screen, taps a link and checks that the intent it started names
 * WebActivity. It then opens that intent and compares the page title and the WebView's last loaded
 * URL with the expected ones. The back test opens WebActivity on its own.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The terms and privacy links of the log-in screen open their pages in WebActivity.
@RunWith(RobolectricTestRunner::class)
class LegalPagesTest : AuthScreenTest() {

    /**
     * Asserts the target here, so the page checks never run on some other screen the link started.
     */
    private fun openedFrom(linkId: Int): Intent {
        val login = open(loginIntent())
        tap(login.findViewById(linkId))
        val intent = nextStarted(login)!!
        assertEquals(WEB, intent.component!!.className)
        return intent
    }

    /**
     * The URL is the last one loaded into the WebView by the time open has resumed the activity,
     * or null if none was loaded.
     */
    private fun pageOf(intent: Intent): Pair<String, String?> {
        val web = open(intent)
        val webView = web.findViewById<WebView>(R.id.webView)
        return web.findViewById<TextView>(R.id.tvTitle).text.toString() to shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun termsLinkOpensTheTermsPage() {
        val (title, url) = pageOf(openedFrom(R.id.tvTerm))
        assertEquals(app.getString(R.string.terms_of_use), title)
        assertEquals("https://studio.example/terms", url)
    }

    @Test
    fun privacyLinkOpensThePrivacyPage() {
        val (title, url) = pageOf(openedFrom(R.id.tvPrivacy))
        assertEquals(app.getString(R.string.privacy_policy), title)
        assertEquals("https://studio.example/privacy-policy", url)
    }

    @Test
    fun backClosesThePage() {
        // Built by hand, so this test doesn't depend on either log-in link.
        val web = open(Intent().setClassName(app, WEB).putExtra("support_type", 2))
        tap(web.findViewById(R.id.imgBack))
        assertEquals(true, web.isFinishing)
    }
}
