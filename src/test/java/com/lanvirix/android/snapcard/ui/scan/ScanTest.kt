/*
 * Drives the scan screen against the fixture's server. Each test opens ScanActivity through
 * openScan, then feeds it a code in one of two ways: as a camera frame passed straight to a
 * MultiCallback analyzer, or as a PNG file returned from the gallery picker by pickFromGallery.
 * The codes are drawn with ZXing by picture, so the text the screen decodes is known exactly.
 * bobsCard swaps the fixture's accessToken to a second user only for one create call, so that card
 * belongs to someone else while every later request still runs as the signed-in user.
 * connectDialog and waitUntil poll because card lookups, dialogs and their views arrive
 * asynchronously.
 */
package com.lanvirix.android.snapcard.ui.scan

import com.lanvirix.android.snapcard.R
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.webkit.WebResourceRequest
import app.callbacks3.MultiCallback
import app.card.change.CardChangeStatusLiveData
import app.dialog.MessageDialog
import app.myqr.MyQRFragment
import android.Manifest
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.request.RequestOptions
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import camera.StandInCameraFrame
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lanvirix.android.snapcard.ui.main.SignedInFixture
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.connect.card.ConnectCardDialogFragment
import ui.connect.card.ConnectCardWebViewClient
import java.io.File

// Scanning: a profile QR code seen by the camera or picked from the
// gallery opens the card (GET cards/by/uri, GET cards/{id}) and connecting adds it (POST
// contacts); a paper card's picture is read (POST contacts/extract) into the form, which is saved
// (POST contacts). The camera, ML Kit and Mobile Vision are stand-ins (stubs/camera,
// stubs/com/google/mlkit, stubs/se).
// The main screen's scan button opens ScanActivity (MainActivityTest covers the way there).
// The code My QR shows is one the scanner reads; the camera scans again after a card is
// closed; allowing the camera from the main scan button opens the scanner.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileImageDecoder::class])
class ScanTest : SignedInFixture() {

    /**
     * JUnit runs this before each test, so every frame and picked picture below is analyzed with
     * ML Kit already initialized.
     */
    @Before
    fun startMlKit() {
        // A device starts ML Kit through the manifest's MlKitInitProvider; Robolectric runs no provider.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
    }

    /**
     * The signed-in user gets a card before the screen opens. single() fails the test if the
     * activity holds zero or several ScanFragments.
     */
    private fun openScan(): Pair<ScanActivity, ScanFragment> {
        createCard("""{"name":"Work","profileName":"Jane Doe"}""")
        val activity = launch(ScanActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java))
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
    }

    /**
     * Only the createCard call is signed with Bob's token; also puts the signed-in user's token
     * back, so later requests run as that user. The returned id is what scanning the link ending
     * in /bob is expected to open, matching the card's uri "bob".
     */
    private fun bobsCard(): String {
        val bob = server.createUser(email = "bob@example.com", name = "Bob").get("_id").asString
        val mine = accessToken
        accessToken = server.issueTokens(bob).first
        return createCard("""{"name":"Bob's card","uri":"bob"}""").also { accessToken = mine }
    }

    /** A picture showing [text] as a QR code. */
    private fun picture(text: String): Bitmap {
        // Encodes the text into a 240 by 240 bit matrix, then paints each set bit black and each
        // clear bit white, giving a plain black-on-white code.
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (bits[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** Picks [picture] in the image picker the scan screen's gallery button opens. */
    private fun pickFromGallery(activity: ScanActivity, scan: ScanFragment, picture: Bitmap) {
        // Writes the bitmap as a lossless PNG (quality 100) into the cache directory so a file Uri
        // can name it; ShadowFileImageDecoder reads it back through the content resolver with its
        // pixels kept.
        val file = File(activity.cacheDir, "picked.png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        userTap(scan.binding.imgGalery)
        // Takes the intent the gallery button started for a result and checks it is a GET_CONTENT
        // picker before answering it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Answers that request with RESULT_OK and the file's Uri as data, as a picker would, which
        // hands the picture to the scan screen.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Polls until the scan fragment's child manager holds a ConnectCardDialogFragment whose view
     * exists; the first match is returned.
     */
    private fun connectDialog(scan: ScanFragment): ConnectCardDialogFragment {
        var dialog: ConnectCardDialogFragment? = null
        waitUntil {
            dialog = scan.childFragmentManager.fragments.filterIsInstance<ConnectCardDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        return dialog!!
    }

    @Test
    fun aProfileCodeSeenByTheCameraOpensTheCardAndConnectingAddsIt() {
        val bobCard = bobsCard()
        val (_, scan) = openScan()
        // CameraBindTask hands the camera's frames to this analyzer.
        MultiCallback(scan.binding.scanCameraView, 6).analyze(StandInCameraFrame(picture("https://link.example/bob")))
        // The dialog names the opened card by the "cardId" argument, which must be Bob's card.
        val dialog = connectDialog(scan)
        assertEquals(bobCard, dialog.requireArguments().getString("cardId"))

        // A main-frame GET request for a URL ending in appConnect, built by hand to hand to the
        // dialog's web view client.
        val connect = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://app.example/bob/appConnect")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // True means the client handles this URL itself instead of letting the web view load it.
        // The contact appears on the server asynchronously, hence the wait for one linking Bob's
        // card to the signed-in user.
        assertTrue(ConnectCardWebViewClient(dialog).shouldOverrideUrlLoading(dialog.binding.webView, connect))
        waitUntil { server.contacts.values.any { it.get("card")?.asString == bobCard && it.get("user")?.asString == userId } }
    }

    // Glide shows the drawn code unscaled (its scaling gives blank pixels under Robolectric's
    // legacy graphics), on a phone-sized screen where the logo covers the code's middle as on a device.
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theCodeOnMyQrPageOpensThatCardOnAnotherPhone() {
        // Glide is set up with dontTransform as its default for this test only; the finally block
        // tears it down so later tests do not inherit it.
        Glide.init(RuntimeEnvironment.getApplication(), GlideBuilder().setDefaultRequestOptions(RequestOptions().dontTransform()))
        try {
            // The card fixes the code's colours at black on white and carries the uri janedoe.
            val mine = createCard("""{"name":"Work","profileName":"Jane Doe","uri":"janedoe","qrColor":"#000000","qrBackground":"#FFFFFF"}""")
            // Publishing this card as the current one is what the My-QR page shows.
            CardChangeStatusLiveData.get().value = Pair(mine, "Work")
            val showing = launch(ScanActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java))
            userTap(showing.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single().binding.tvMyQR)
            var page: MyQRFragment? = null
            waitUntil {
                page = showing.supportFragmentManager.fragments.filterIsInstance<MyQRFragment>().firstOrNull()
                // Waits for both the page's view and its drawable, since Glide sets the image
                // asynchronously.
                page?.view != null && page!!.binding.imgQRCode.drawable != null
            }
            // The page's own rendered bitmap is fed to a second scan screen. The code as
            // displayed, logo included, must therefore decode back to the same card.
            val code = (page!!.binding.imgQRCode.drawable as BitmapDrawable).bitmap

            // openScan creates another card for the same user; the expected id stays mine, the
            // card the code names.
            val (_, scan) = openScan()
            MultiCallback(scan.binding.scanCameraView, 6).analyze(StandInCameraFrame(code))
            assertEquals(mine, connectDialog(scan).requireArguments().getString("cardId"))
        } finally {
            Glide.tearDown()
        }
    }

    @Test
    fun afterAScannedCardIsClosedTheCameraOpensTheNextCode() {
        val bobCard = bobsCard()
        val (_, scan) = openScan()
        // One analyzer is reused for both frames, so the second code goes through the same one
        // after the first dialog is closed.
        val camera = MultiCallback(scan.binding.scanCameraView, 6)
        camera.analyze(StandInCameraFrame(picture("https://link.example/bob")))
        val first = connectDialog(scan)
        // Tapping the dialog's left image view closes it; the wait confirms it is gone before the
        // next frame.
        userTap(first.binding.leftImageView)
        waitUntil { scan.childFragmentManager.fragments.none { it is ConnectCardDialogFragment } }

        // The same code again must open a fresh dialog, so a closed dialog must not leave scanning
        // stopped.
        camera.analyze(StandInCameraFrame(picture("https://link.example/bob")))
        assertEquals(bobCard, connectDialog(scan).requireArguments().getString("cardId"))
    }

    @Test
    fun allowingTheCameraFromTheMainScanButtonOpensTheScanner() {
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("is_open_from_splash", true))
        userTap(main.binding.viewScan)
        // Tapping scan may start more than one activity for a result; the loop skips each until
        // the permission request. The test fails if none comes.
        var asked = shadowOf(main).nextStartedActivityForResult
        while (asked.intent.component?.className != RequestPermissionActivity::class.java.name) asked = shadowOf(main).nextStartedActivityForResult
        // The permission is granted before the result is delivered, so the main screen's handling
        // of RESULT_OK finds the camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        // Idling lets the result handling run before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun aProfileCodePickedFromTheGalleryOpensTheCard() {
        val bobCard = bobsCard()
        val (activity, scan) = openScan()
        pickFromGallery(activity, scan, picture("https://link.example/bob"))
        assertEquals(bobCard, connectDialog(scan).requireArguments().getString("cardId"))
    }

    @Test
    fun aPickedCodeThatIsNoProfileLinkShowsThePhotoError() {
        val (activity, scan) = openScan()
        // The host differs from the profile links used above, so the code decodes but is not taken
        // as a profile link.
        pickFromGallery(activity, scan, picture("https://elsewhere.example/bob"))
        waitUntil { scan.childFragmentManager.findFragmentByTag(MessageDialog::class.java.simpleName) != null }
        // The error must not come with a connect dialog.
        assertTrue(scan.childFragmentManager.fragments.none { it is ConnectCardDialogFragment })
    }

    @Test
    fun aCodeThatIsNoProfileLinkSeenByTheCameraShowsThePhotoError() {
        val (_, scan) = openScan()
        // Plain text, not a link at all.
        MultiCallback(scan.binding.scanCameraView, 6).analyze(StandInCameraFrame(picture("hello")))
        waitUntil { scan.childFragmentManager.findFragmentByTag(MessageDialog::class.java.simpleName) != null }
        assertTrue(scan.childFragmentManager.fragments.none { it is ConnectCardDialogFragment })
    }

    @Test
    fun afterThePhotoErrorIsClosedTheCameraOpensTheNextCode() {
        val bobCard = bobsCard()
        val (_, scan) = openScan()
        val camera = MultiCallback(scan.binding.scanCameraView, 6)
        camera.analyze(StandInCameraFrame(picture("hello")))
        var message: MessageDialog? = null
        waitUntil {
            message = scan.childFragmentManager.findFragmentByTag(MessageDialog::class.java.simpleName) as MessageDialog?
            message?.view != null
        }
        // The error dialog's action button dismisses it; the same analyzer must then decode the
        // next code.
        userTap(message!!.requireView().findViewById(R.id.btnAction))
        waitUntil { scan.childFragmentManager.findFragmentByTag(MessageDialog::class.java.simpleName) == null }

        camera.analyze(StandInCameraFrame(picture("https://link.example/bob")))
        assertEquals(bobCard, connectDialog(scan).requireArguments().getString("cardId"))
    }

    @Test
    fun aPaperCardIsReadIntoTheFormAndSaved() {
        val (activity, scan) = openScan()
        // The tab index is the enum's ordinal, so the tab order must match ScanFragment.ScanMode;
        // on this tab a picked picture is read as a paper card.
        scan.binding.tabScan.selectTab(scan.binding.tabScan.getTabAt(ScanFragment.ScanMode.PAPER_CARD.ordinal))
        // One field per line: name, job title, company, e-mail and phone; the assertions below
        // check all but the phone.
        pickFromGallery(activity, scan, picture("Lia Hart\nArchitect\nOrbit Studio\nlia@orbit.example\n+44 20 7946 0000"))
        // The reading opens ConnectionActivity for a result. Robolectric only records the start,
        // so its intent is launched by hand next.
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ConnectionActivity::class.java.name, opened.component?.className)

        val connection = launch(ConnectionActivity::class.java, opened)
        val form = connection.supportFragmentManager.fragments.filterIsInstance<AddConnectionFragment>().single()
        // Waits on the name because the form is filled after the activity starts.
        waitUntil { form.binding.edtName.text.toString() == "Lia Hart" }
        assertEquals("lia@orbit.example", form.binding.edtEmail.text.toString())
        assertEquals("Orbit Studio", form.binding.edtCompany.text.toString())
        userTap(form.binding.tvSave)
        waitUntil { connection.isFinishing }
        // The job title is checked on the saved contact instead, so saving must send it.
        assertEquals("Architect", server.contacts.values.single { it.get("name")?.asString == "Lia Hart" }.get("jobTitle").asString)
    }
}
