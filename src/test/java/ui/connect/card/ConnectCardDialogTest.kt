/*
 * Tests the dialog that shows another person's card page in a WebView and connects that card
 * through the server. openDialog creates the signed-in user's own card, launches MainActivity,
 * shows ConnectCardDialogFragment for a uri and card id, and waits for its view. The connect tests
 * call ConnectCardWebViewClient.shouldOverrideUrlLoading directly with a hand-built request. They
 * then compare the server's contacts with their count from before the call. The scanner test opens
 * the dialog through ScanFragment.handleQRCode instead and checks which tab is selected after the
 * dialog closes.
 */
package ui.connect.card

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.scan.ScanActivity
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The connect-card dialogs: another person's card page shown in the dialog,
// its link shared, and the page's "appConnect" link connecting the card (POST contacts), with the
// success dialog that closes itself, or the server's error; closing a scanned card's dialog takes
// the scanner back to its QR tab. The dialog is opened as the search and network screens open it
// (their tests cover the way there).
@RunWith(RobolectricTestRunner::class)
class ConnectCardDialogTest : SignedInFixture() {

    /**
     * This is set only by openDialog, so a test that reads it must call openDialog first.
     */
    private lateinit var activity: MainActivity

    private fun openDialog(uri: String, cardId: String?): ConnectCardDialogFragment {
        createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        activity = launchMain(intent)
        val dialog = ConnectCardDialogFragment.newInstance(uri, cardId)
        dialog.show(activity.supportFragmentManager, "card")
        // show() commits the fragment later, so the test waits until the dialog's view exists
        // before using its binding.
        waitUntil { dialog.view != null }
        return dialog
    }

    /**
     * A main-frame GET user gesture with no headers. Only the URL differs between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun showsTheCardPageAndSharesItsLink() {
        val dialog = openDialog("bob", null)
        assertEquals("https://app.example/bob", shadowOf(dialog.binding.webView).lastLoadedUrl)

        userTap(dialog.binding.rightImageView)
        // Sharing starts a chooser, and the send intent with the page link is inside its
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://app.example/bob", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theCardPagesConnectLinkConnectsTheCard() {
        val bob = server.createUser(email = "bob@example.com", name = "Bob").get("_id").asString
        val mine = accessToken
        // Swapping the access token creates Bob's card under Bob's account. The next lines restore
        // the signed-in user's token.
        accessToken = server.issueTokens(bob).first
        val bobCard = createCard("""{"name":"Bob's card","uri":"bob"}""")
        accessToken = mine
        val dialog = openDialog("bob", bobCard)
        val before = server.contacts.size

        val client = ConnectCardWebViewClient(dialog)
        // True means the client handled the appConnect link itself and the WebView does not load
        // it.
        assertTrue(client.shouldOverrideUrlLoading(dialog.binding.webView, request("https://app.example/bob/appConnect")))
        waitUntil { server.contacts.size > before }
        // The new contact links Bob's card to the signed-in user.
        assertTrue(server.contacts.values.any { it.get("card")?.asString == bobCard && it.get("user")?.asString == userId })
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConnectSuccessDialogFragment })
        // The success note closes itself after two seconds.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2))
        waitUntil { activity.supportFragmentManager.fragments.none { it is ConnectSuccessDialogFragment } }
    }

    @Test
    fun aFailedConnectionShowsTheServersError() {
        // The id "no-such-card" makes the server answer with an error instead of creating a
        // contact.
        val dialog = openDialog("gone", "no-such-card")
        val before = server.contacts.size
        ConnectCardWebViewClient(dialog).shouldOverrideUrlLoading(dialog.binding.webView, request("https://app.example/gone/appConnect"))
        var text: android.widget.TextView? = null
        waitUntil {
            // The snackbar is searched for in the dialog's own window, and the lookup is repeated
            // until it is shown.
            text = dialog.requireDialog().findViewById(com.google.android.material.R.id.snackbar_text)
            text != null
        }
        assertEquals("Card not found", text!!.text.toString())
        assertEquals(before, server.contacts.size)
    }

    @Test
    fun closingAScannedCardTakesTheScannerBackToItsQrTab() {
        val bob = server.createUser(email = "bob@example.com", name = "Bob").get("_id").asString
        val mine = accessToken
        accessToken = server.issueTokens(bob).first
        createCard("""{"name":"Bob's card","uri":"bob"}""")
        accessToken = mine
        createCard("""{"name":"Work"}""")
        val scanActivity = launch(ScanActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java))
        val scan = scanActivity.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
        val tabs = scan.binding.tabScan
        // A QR code read from a photo while the paper-card tab is open.
        tabs.selectTab(tabs.getTabAt(ScanFragment.ScanMode.PAPER_CARD.ordinal))
        scan.handleQRCode("https://link.example/bob")
        var dialog: ConnectCardDialogFragment? = null
        waitUntil {
            // The dialog is a child fragment of the scan fragment, not of the activity.
            dialog = scan.childFragmentManager.fragments.filterIsInstance<ConnectCardDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // The scanned link's host differs from the page host. Only the prefix is checked, so
        // whatever follows the uri does not matter.
        assertTrue(shadowOf(dialog!!.binding.webView).lastLoadedUrl.startsWith("https://app.example/bob"))

        userTap(dialog!!.binding.leftImageView)
        waitUntil { scan.childFragmentManager.fragments.none { it is ConnectCardDialogFragment } }
        assertEquals(ScanFragment.ScanMode.QR_SCAN.ordinal, tabs.selectedTabPosition)
    }

    @Test
    fun aLinkOnAnotherHostIsLoadedAsAPage() {
        val dialog = openDialog("bob", "card-1")
        val client = ConnectCardWebViewClient(dialog)
        // False means the WebView loads a link on another host as an ordinary page.
        assertFalse(client.shouldOverrideUrlLoading(dialog.binding.webView, request("https://elsewhere.example/x")))
    }
}
