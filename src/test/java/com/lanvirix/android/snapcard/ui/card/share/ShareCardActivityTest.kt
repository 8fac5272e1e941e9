/*
 * Tests the share screen and its customise-QR screen against the fixture's server. openShare
 * launches with "card_id" and waits until the username shows, which marks the card as loaded.
 * tapOption maps a ShareOption onto one of two action lists and taps its row. Started intents are
 * then read from the activity's shadow. `activity` is set by openShare, or directly by the error
 * test, and every later check reads it. Premium status is a global PaywallState flag, so tests
 * that turn it on reset it in finally, inline or through asPremium.
 */
package com.lanvirix.android.snapcard.ui.card.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import app.card.share.CustomizeQrCodeFragment
import app.model.ShareOption
import com.google.android.gms.pay.Pay
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.paywall.PaywallActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// Sharing a card: the Card tab's share opens ShareCardActivity with the card's id
// (CardTabTest covers the way there); the QR and link, copy, e-mail/SMS/other apps, the QR saved
// to the photo library, the customised QR (premium) and the Google Wallet pass.
@RunWith(RobolectricTestRunner::class)
class ShareCardActivityTest : SignedInFixture() {

    private lateinit var activity: ShareCardActivity

    private fun openShare(cardId: String): ShareCardFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareCardActivity::class.java)
            .putExtra("card_id", cardId)
        activity = launch(ShareCardActivity::class.java, intent)
        var fragment: ShareCardFragment? = null
        waitUntil {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<ShareCardFragment>().firstOrNull()
            // A non-empty username marks the card as loaded; the assignment keeps the fragment
            // that was found.
            fragment?.getBinding()?.tvUsername?.text?.isNotEmpty() == true
        }
        return fragment!!
    }

    /** Taps the row of [option] in the list that holds it. */
    private fun tapOption(fragment: ShareCardFragment, option: ShareOption) {
        // Options up to ANOTHER_WAY sit in the first list at their ordinal. Later ones sit in the
        // second list at their ordinal minus CUSTOMIZE_QR_CODE's, so that option must head the
        // second list and the enum order must follow both lists. For example, an option two places
        // after CUSTOMIZE_QR_CODE is row 2 of the second list.
        val first = option.ordinal <= ShareOption.ANOTHER_WAY.ordinal
        val list: RecyclerView = if (first) fragment.getBinding().recyclerViewFirstAction else fragment.getBinding().recyclerViewSecondAction
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val position = if (first) option.ordinal else option.ordinal - ShareOption.CUSTOMIZE_QR_CODE.ordinal
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
        // Runs the tap's queued work so the caller can read the activity it started.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheCardLinkAndCopiesIt() {
        val id = createCard("""{"name":"Work","profileName":"Jane Doe","uri":"janedoe"}""")
        val fragment = openShare(id)
        val binding = fragment.getBinding()
        assertEquals("Jane Doe", binding.tvName.text.toString())
        // The link is the card_profile_url string resource filled with the card's uri.
        assertEquals(activity.getString(R.string.card_profile_url, "janedoe"), binding.tvLink.text.toString())
        assertNotNull(binding.imgQRCode.drawable)

        click(binding.imgCopy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must equal the link shown.
        assertEquals(binding.tvLink.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun sharesTheLinkByEmailTextAndOtherApps() {
        val id = createCard("""{"name":"Work","uri":"janedoe","jobTitle":"Designer"}""")
        val fragment = openShare(id)
        val link = fragment.getBinding().tvLink.text.toString()

        tapOption(fragment, ShareOption.EMAIL)
        // `nextStartedActivity` removes the intent it returns, so each check reads the one its own
        // tap started.
        val email = shadowOf(activity).nextStartedActivity
        // The e-mail intent has no recipient; the link travels in EXTRA_TEXT, and for SMS in the
        // "sms_body" extra.
        assertEquals("mailto:", email.data.toString())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))

        tapOption(fragment, ShareOption.TEXT)
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals("smsto:", sms.data.toString())
        assertTrue(sms.getStringExtra("sms_body")!!.contains(link))

        tapOption(fragment, ShareOption.ANOTHER_WAY)
        val send = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
    }

    @Test
    fun theCopiedLinkAndTheSharedTextCarryTheCardsLink() {
        val id = createCard("""{"name":"Work","uri":"mirakovac","jobTitle":"Architect","companyName":"Kovac Design"}""")
        val fragment = openShare(id)

        click(fragment.getBinding().imgCopy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The resource expands to this host followed by the card's uri.
        assertEquals("https://profile.example/mirakovac", clipboard.primaryClip!!.getItemAt(0).text.toString())

        tapOption(fragment, ShareOption.ANOTHER_WAY)
        val text = shadowOf(activity).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the assertion message so a failure shows it; the job line reads
        // "title at company".
        assertTrue(text, text.contains("Architect at Kovac Design") && text.contains("https://profile.example/mirakovac"))
    }

    @Test
    fun savesTheQrImageToThePhotoLibrary() {
        val id = createCard("""{"name":"Work","uri":"janedoe"}""")
        val fragment = openShare(id)
        // The QR view needs a size before it can be drawn into the saved image.
        fragment.getBinding().viewQRCode.measure(0, 0)
        fragment.getBinding().viewQRCode.layout(0, 0, 300, 300)

        tapOption(fragment, ShareOption.SAVE_QR_TO_PHOTO)
        // Exactly one image row must be present in the media store after the save.
        val rows = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
        assertEquals(1, rows!!.use { it.count })
    }

    @Test
    fun customisingTheQrCodeUnpaidShowsThePaywallAndChangesNothing() {
        // Starts unpaid, whatever an earlier test left.
        PaywallState.Companion.getInstance()!!.enabled = false
        val id = createCard("""{"name":"Work","uri":"janedoe"}""")
        val fragment = openShare(id)
        // The card's JSON before the tap, compared afterwards to show the server was untouched.
        val before = card(id).toString()

        // The remote config says custom QR codes are not free.
        withRemoteConfigDefaults { tapOption(fragment, ShareOption.CUSTOMIZE_QR_CODE) }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, next.component!!.className)
        assertTrue(activity.supportFragmentManager.fragments.none { it is CustomizeQrCodeFragment })
        assertEquals(before, card(id).toString())
    }

    @Test
    fun customisedQrColoursAreSavedOnTheCard() {
        PaywallState.Companion.getInstance()!!.enabled = true
        try {
            val id = createCard("""{"name":"Work","uri":"janedoe"}""")
            val fragment = openShare(id)

            tapOption(fragment, ShareOption.CUSTOMIZE_QR_CODE)
            val customize = activity.supportFragmentManager.fragments.filterIsInstance<CustomizeQrCodeFragment>().single()
            waitUntil { customize.viewModel.qrSettings != null }
            // The colours are set on the view model directly, not through the screen's controls,
            // so Save is forced on below.
            customize.viewModel.qrSettings!!.qrColor = "#FF112233"
            customize.viewModel.qrSettings!!.qrBackground = "#FFFFFFFF"
            click(customize.requireView().findViewById<android.view.View>(R.id.tvSave).apply { isEnabled = true })

            // Polls until the PUT carrying the new colours has reached the server.
            waitUntil { card(id)!!.get("qrColor")?.asString == "#FF112233" }
            assertEquals("#FFFFFFFF", card(id)!!.get("qrBackground").asString)
            // After a successful save the customise screen is removed.
            waitUntil { activity.supportFragmentManager.fragments.none { it is CustomizeQrCodeFragment } }
        } finally {
            // Other tests start unpaid.
            PaywallState.Companion.getInstance()!!.enabled = false
        }
    }

    /** Runs [block] as a premium user, set by the test's own call; other tests start unpaid. */
    private fun <T> asPremium(block: () -> T): T {
        // The finally block resets the flag even when the block throws. The generic return lets a
        // test use this as its expression body.
        PaywallState.Companion.getInstance()!!.enabled = true
        try {
            return block()
        } finally {
            PaywallState.Companion.getInstance()!!.enabled = false
        }
    }

    /** The share screen's "Customize QR" with the card loaded. */
    private fun openCustomize(cardId: String): CustomizeQrCodeFragment {
        // The customise screen is only returned once its QR settings have loaded.
        tapOption(openShare(cardId), ShareOption.CUSTOMIZE_QR_CODE)
        val customize = activity.supportFragmentManager.fragments.filterIsInstance<CustomizeQrCodeFragment>().single()
        waitUntil { customize.viewModel.qrSettings != null }
        return customize
    }

    @Test
    fun theShowNameAndJobSwitchIsSavedOnTheCard() = asPremium {
        val id = createCard("""{"name":"Work","uri":"janedoe","jobTitle":"Designer","hideJobInformationEnabled":true}""")
        val customize = openCustomize(id)

        // The switch starts on; switched off, the card's flag follows it (false is sent too).
        click(customize.binding.btnSwitch)
        // The switch change alone enables Save.
        assertTrue(customize.binding.tvSave.isEnabled)
        click(customize.binding.tvSave)
        waitUntil { activity.supportFragmentManager.fragments.none { it is CustomizeQrCodeFragment } }
        assertEquals(false, card(id)!!.get("hideJobInformationEnabled")?.asBoolean)
    }

    @Test
    fun theQrPreviewShowsTheLoadedCardAndItsSwitchChoice() = asPremium {
        val id = createCard("""{"name":"Work","uri":"janedoe","profileName":"Jane Doe","jobTitle":"Designer","companyName":"Acme","hideJobInformationEnabled":true}""")
        val customize = openCustomize(id)

        with(customize.binding) {
            // The preview shows name, username, and "title at company" from the loaded card.
            assertEquals(listOf("Jane Doe", "janedoe", "Designer at Acme"), listOf(tvName, tvUsername, tvJob).map { it.text.toString() })
            assertTrue(btnSwitch.isChecked)
            // The saved choice is no change of the user's: Save stays off.
            assertFalse(tvSave.isEnabled)
        }
    }

    // A screen 200 px wide: the app draws its QR as wide as the screen, so at the preview's own size
    // (200 dp) the picture shown is the one drawn, pixel for pixel.
    @Test
    @Config(qualifiers = "w200dp-h400dp-mdpi")
    fun theCustomisedQrEncodesTheLinkTheScannerReads() = asPremium {
        // Black on white makes the code's pixels pure black or white.
        val id = createCard("""{"name":"Work","uri":"janedoe","qrColor":"#FF000000","qrBackground":"#FFFFFFFF"}""")
        val preview = openCustomize(id).binding.imgQRCode
        waitUntil { preview.drawable != null }
        val shown = preview.drawable.toBitmap()
        // Where the centre picture leaves the code visible, its modules are those of the link.
        val link = QRCodeWriter().encode("https://link.example/janedoe", BarcodeFormat.QR_CODE, 200, 200, mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H))
        // Flattened index i maps to (i % 200, i / 200); for example, 201 becomes (1, 1). Only pure
        // black or white pixels are kept, which drops the centre picture.
        val visible = (0 until 200 * 200).map { it % 200 to it / 200 }.filter { (x, y) -> shown.getPixel(x, y) == Color.BLACK || shown.getPixel(x, y) == Color.WHITE }
        // More than 20,000 of the 40,000 pixels must remain, so the comparison cannot pass on a
        // mostly hidden code.
        assertTrue(visible.size > 200 * 200 / 2)
        // Every kept pixel must be black exactly where the encoded matrix has a dark module.
        assertTrue(visible.all { (x, y) -> (shown.getPixel(x, y) == Color.BLACK) == link[x, y] })
    }

    @Test
    fun aCentrePhotoForTheQrIsUploadedAndSaved() = asPremium {
        val id = createCard("""{"name":"Work","uri":"janedoe"}""")
        val customize = openCustomize(id)
        // The loaded card turns the switch off; Save waits for the user's own change.
        assertFalse(customize.binding.tvSave.isEnabled)
        // Writes a few fixed bytes to the cache to serve as the picked photo.
        val photo = File(activity.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        click(customize.binding.btnEditPhoto)
        // The photo picker's request is answered with the file's Uri.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        click(customize.binding.tvSave)

        waitUntil { activity.supportFragmentManager.fragments.none { it is CustomizeQrCodeFragment } }
        val src = card(id)!!.getAsJsonObject("qrPhoto").get("src").asString
        // The uploaded file is keyed by what follows "files/" in the URL and must hold the same
        // bytes.
        assertArrayEquals(photo.readBytes(), server.files.getValue(src.substringAfter("files/")).bytes)
    }

    @Test
    fun addsTheCardToGoogleWallet() {
        val id = createCard("""{"name":"Work","uri":"janedoe"}""")
        val fragment = openShare(id)
        // The list of saved JWTs outlives a single test, so it is cleared before the tap.
        Pay.savedJwts.clear()

        tapOption(fragment, ShareOption.ADD_CARD_TO_WALLET)
        waitUntil { Pay.savedJwts.isNotEmpty() }
        // The single saved JWT must equal the pass the server holds for this card.
        assertEquals(server.walletPasses[id], Pay.savedJwts.single())
    }

    @Test
    fun aServerErrorLoadingTheCardIsShownToTheUser() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShareCardActivity::class.java)
            .putExtra("card_id", "no-such-card")
        activity = launch(ShareCardActivity::class.java, intent)
        // Any snackbar counts as the error being shown.
        waitUntil { snackbarText() != null }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ShareCardFragment>().single()
        // The username stays empty because the card never loaded.
        assertTrue(fragment.getBinding().tvUsername.text.isEmpty())
    }

    /** The text of the snackbar the screen shows, if any. */
    private fun snackbarText(): String? {
        // Depth-first search for the view with Material's snackbar_text id.
        fun find(view: android.view.View): android.widget.TextView? = when {
            view.id == com.google.android.material.R.id.snackbar_text -> view as android.widget.TextView
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)?.text?.toString()
    }
}
