/*
 * Drives SettingAuthActivity under Robolectric to change the signed-in user's e-mail and to add a
 * phone number, then checks the result on the server and in the activity's result code. `open`
 * builds the launch intent, and `screen` and `screenName` read whichever fragment currently fills
 * `frContainer`. `requestCodeFor` leaves the e-mail flow on its code screen with a code already
 * issued. Each test then types a code, taps Continue and polls the server's user record for
 * `userId`, which `server` and the fixture share.
 */
package com.lanvirix.android.snapcard.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.setting.account.SettingAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Update the e-mail (code to the new address, PUT users/me/email) and add the
// phone number (the phone stand-in's SMS code, PUT users/me/phone-number). The Settings rows that
// open SettingAuthActivity are covered by SettingTabTest.
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : SettingsFixture() {

    /**
     * `is_add_phone` is always true here, so `isEmail` alone picks the flow: true starts at the
     * e-mail entry, false starts at `PhoneFragment`.
     */
    private fun open(isEmail: Boolean): FragmentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingAuthActivity::class.java)
            .putExtra("is_email", isEmail)
            .putExtra("is_add_phone", true)
        return launch(SettingAuthActivity::class.java, intent)
    }

    /**
     * The `!!` and `requireView` throw if the container is empty or its fragment has no view yet.
     * Call this only once the wanted screen shows.
     */
    private fun screen(activity: FragmentActivity): View =
        activity.supportFragmentManager.findFragmentById(R.id.frContainer)!!.requireView()

    /**
     * This returns null instead of throwing when nothing fills the container, so it is safe to use
     * inside polling conditions.
     */
    private fun screenName(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.frContainer)?.javaClass?.simpleName

    private fun type(view: EditText, text: String) {
        view.setText(text)
        // The condition already holds, so `waitUntil` is called only for the work it runs between
        // checks, letting the new text be taken up before the next tap.
        waitUntil { true }
    }

    private fun requestCodeFor(activity: FragmentActivity, email: String) {
        type(screen(activity).findViewById(R.id.edtEmail), email)
        tap(screen(activity).findViewById(R.id.btnContinue))
        // Waiting on both conditions guarantees that `server.otpFor(email)` is non-null afterwards
        // and that `edtOTP` belongs to the visible screen.
        waitUntil { server.otpFor(email) != null && screenName(activity) == "EmailOtpFragment" }
    }

    @Test
    fun anEmailIsChangedWithTheCodeSentToIt() {
        val activity = open(isEmail = true)
        requestCodeFor(activity, "new@example.com")

        // The code is read back from the server, so the test types exactly what was sent to the
        // new address.
        type(screen(activity).findViewById(R.id.edtOTP), server.otpFor("new@example.com")!!)
        tap(screen(activity).findViewById(R.id.btnContinue))

        // Success is judged on the server's stored user first, and only then on the activity
        // closing with `RESULT_OK`.
        waitUntil { server.users.getValue(userId).get("email").asString == "new@example.com" }
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongCodeLeavesTheEmailAsItWas() {
        val activity = open(isEmail = true)
        requestCodeFor(activity, "new@example.com")
        val code = server.otpFor("new@example.com")!!
        // This picks a code that cannot match the real one: if the sent code is 111111 it types
        // 222222, and otherwise it types 111111.
        type(screen(activity).findViewById(R.id.edtOTP), if (code == "111111") "222222" else "111111")
        tap(screen(activity).findViewById(R.id.btnContinue))

        // A refusal produces no state change to poll for, so the test sleeps a fixed 300 ms, lets
        // pending work run once, then checks that nothing changed.
        Thread.sleep(300); waitUntil { true }
        assertEquals("jane@example.com", server.users.getValue(userId).get("email").asString)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmailOfAnotherAccountIsRefused() {
        // Another account already owns this address. The code sent to it is typed correctly below,
        // so any refusal comes from ownership and not from the code.
        server.createUser(email = "taken@example.com")
        val activity = open(isEmail = true)
        requestCodeFor(activity, "taken@example.com")
        type(screen(activity).findViewById(R.id.edtOTP), server.otpFor("taken@example.com")!!)
        tap(screen(activity).findViewById(R.id.btnContinue))

        Thread.sleep(300); waitUntil { true }
        assertEquals("jane@example.com", server.users.getValue(userId).get("email").asString)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPhoneNumberIsAddedWithTheSmsCode() {
        val activity = open(isEmail = false)
        assertEquals("PhoneFragment", screenName(activity))
        type(screen(activity).findViewById(R.id.edtPhone), "2015550123")
        tap(screen(activity).findViewById(R.id.btnContinue))
        waitUntil { screenName(activity) == "OtpPhoneFragment" }

        // This is the SMS code that the phone verification sends in these tests.
        type(screen(activity).findViewById(R.id.pinEditText), "123456")
        tap(screen(activity).findViewById(R.id.btnContinue))

        // The safe call handles a user record that has no `phoneNumber` field before the update
        // lands.
        waitUntil { server.users.getValue(userId).get("phoneNumber")?.asString == "+12015550123" }
        assertNotNull(server.userByPhone("+12015550123"))
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
