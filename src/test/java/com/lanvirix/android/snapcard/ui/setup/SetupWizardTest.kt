/*
 * Drives the first-card setup wizard under Robolectric, signs up by e-mail with the one-time code
 * the server issued, and then reads what the server recorded. Every test opens the setup screen
 * with setupIntent() and walks the steps with walkWizard. All but one sign up, poll until the
 * server holds a card, and check that card's JSON fields. The server, prefs and app come from
 * SetupScreenTest and are shared by every step of a test. A card exists only after the code is
 * accepted, so the card checks must come after the cards wait.
 */
package com.lanvirix.android.snapcard.ui.setup

import android.widget.EditText
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The first card's wizard (name, job and company, social links from GET socialIcons,
// template from GET themes) collects one card body, which sign-up sends as the first card.
// (Onboarding's "get started" opening the wizard is OnboardingTest's.)
@RunWith(RobolectricTestRunner::class)
class SetupWizardTest : SetupScreenTest() {

    @Test
    fun theWizardsStepsMakeTheFirstCard() {
        val activity = open(setupIntent())
        walkWizard(activity, "Ann Lee", "Designer", "Acme", themeTile = 2)
        // The name is in preferences before sign-up starts, so the wizard keeps it locally and
        // does not wait for the server.
        assertEquals("Ann Lee", prefs.getString("KEY_PROFILE_NAME", null))

        // Sign up by e-mail to send the card.
        type(activity.onScreen(R.id.edtMail), "ann@example.com")
        tap(activity.onScreen(R.id.btnContinue))
        // The code screen is a fragment inside the same activity, so the wait polls the current
        // screen's name instead of looking for a started activity.
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpFragment" }
        val otp = activity.screen()!!.requireView()
        // The code is read from the server's record for this address; the !! fails the test if no
        // code was issued for it.
        type(otp.findViewById(R.id.edtOTP), server.otpFor("ann@example.com")!!)
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the card is created") { server.cards.isNotEmpty() }

        // single() fails if sign-up sent more than one card, so this also checks that exactly one
        // card body was sent.
        val card = server.cards.values.single()
        assertEquals("Ann Lee", card.get("profileName").asString)
        assertEquals("Designer", card.get("jobTitle").asString)
        assertEquals("Acme", card.get("companyName").asString)
        // Tile 0 is "create your own": tile 2 is the server's second theme.
        assertEquals(server.themes[1].get("_id").asString, card.get("theme").asString)
        // No icon given a value: the first three recommended icons.
        val icons = server.cardSocialIcons.values.filter { it.get("card").asString == card.get("_id").asString }
            .sortedBy { it.get("priority")?.asInt ?: 0 }.map { it.get("socialIcon").asString }
        // With no icon given a value, the sorted icons (a missing priority counts as 0) must equal
        // the server's first three socialIcons ids, in that order.
        assertEquals(server.socialIcons.take(3).map { it.get("_id").asString }, icons)
    }

    @Test
    fun thePickedAvatarIsCroppedUploadedAndPutOnTheCard() {
        val activity = open(setupIntent())
        // A 40×40 red PNG in the cache directory is the photo the picker returns.
        val photo = java.io.File(app.cacheDir, "photo.png")
        photo.outputStream().use {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.RED) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // The keys are captured before the upload so the new file is the one key that is not in
        // this set.
        val before = server.files.keys.toSet()

        // The photo picker, then the cropper (its stand-in), each answering as a device does.
        tap(activity.onStep(0, R.id.imgEditAvatar))
        val picker = nextStarted(activity)!!
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The cropper is started only after the picker's result arrives, so it is the next started
        // activity.
        val cropIntent = nextStarted(activity)!!
        assertEquals(CropImageActivity::class.java.name, cropIntent.component!!.className)
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        // Collects every Button under a view, searching ViewGroups depth first.
        fun buttons(v: android.view.View): List<Button> =
            if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
        buttons(cropper.window.decorView).first { it.text == cropper.getString(android.R.string.ok) }.performClick()
        // The cropper's result code and intent are passed back to the wizard, as a device would
        // deliver them.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitUntil("the avatar is uploaded") { server.files.keys.any { it !in before } }
        // For example, a new key k gives server.rootUrl + "files/" + k, the exact string the
        // profile and the card must hold.
        val uploaded = server.rootUrl + "files/" + server.files.keys.single { it !in before }
        val nameStep = activity.supportFragmentManager.fragments.filterIsInstance<app.setup2.SetupNameFragment>().single()
        // The view model's profile updates after the upload returns, so this is polled.
        waitUntil("the profile holds the uploaded avatar") { nameStep.viewModel.profile.avatar?.src == uploaded }

        walkWizard(activity, "Ann Lee", "Designer", "Acme", themeTile = 1)
        type(activity.onScreen(R.id.edtMail), "ann@example.com")
        tap(activity.onScreen(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpFragment" }
        val otp = activity.screen()!!.requireView()
        type(otp.findViewById(R.id.edtOTP), server.otpFor("ann@example.com")!!)
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the card is created") { server.cards.isNotEmpty() }

        assertEquals(uploaded, server.cards.values.single().getAsJsonObject("avatar").get("src").asString)
    }

    @Test
    fun anEmptyNameKeepsTheNameStep() {
        val activity = open(setupIntent())

        tap(activity.onStep(0, R.id.btnContinue))

        // The wizard stays on step 0 and stores no name, because an empty name does not advance.
        assertEquals(0, activity.step())
        assertEquals(null, prefs.getString("KEY_PROFILE_NAME", null))
    }

    @Test
    fun createYourOwnWritesTheDefaultStyleAndNoTheme() {
        val activity = open(setupIntent())
        walkWizard(activity, "Bo", "Chef", "Diner", themeTile = 0)
        type(activity.onScreen(R.id.edtMail), "bo@example.com")
        tap(activity.onScreen(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpSignUpFragment" }
        val otp = activity.screen()!!.requireView()
        type(otp.findViewById<EditText>(R.id.edtOTP), server.otpFor("bo@example.com")!!)
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the card is created") { server.cards.isNotEmpty() }

        val card = server.cards.values.single()
        // With no theme, the key is absent and get returns null.
        assertEquals(null, card.get("theme"))
        assertEquals("#06071F", card.get("fontColor").asString)
        assertNotEquals(null, card.get("buttonStyle"))
    }
}
