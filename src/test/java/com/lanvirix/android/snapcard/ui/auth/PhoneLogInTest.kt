/*
 * Walks the phone log-in screens. The phone screen is reached from the log-in screen, the typed
 * number is put into international form with the chosen dial code, and the SMS code screen checks
 * the code before the backend log-in. phoneScreen and codeScreenFor do those first steps. The
 * tests cover a full log-in through to the main screen, a wrong code, an unknown number, a number
 * typed with dashes, and a country picked from the dial-code list.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanvirix.android.snapcard.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Log in with a phone number and the SMS code (Firebase phone auth through its stand-in,
// which always sends 123456), then auth/login/phone-number with Firebase's ID token.
@RunWith(RobolectricTestRunner::class)
class PhoneLogInTest : AuthScreenTest() {

    private fun phoneScreen(): Pair<androidx.fragment.app.FragmentActivity, View> {
        val activity = open(loginIntent())
        // viewPhone swaps the phone fragment into the same log-in activity, so the test waits on
        // the fragment's class name.
        tap(activity.findViewById(R.id.viewPhone))
        waitUntil("the phone screen shows") { activity.screenName() == "PhoneFragment" }
        return activity to activity.screen()!!.requireView()
    }

    /** Types [typed] on the phone screen of a user with +12015550123 and continues; the code screen. */
    private fun codeScreenFor(typed: String): View {
        // The user must exist with this number; otherwise the flow goes to the not-found screen
        // instead of the code screen.
        server.createUser(phone = "+12015550123")
        val (activity, phone) = phoneScreen()
        type(phone.findViewById(R.id.edtPhone), typed)
        tap(phone.findViewById(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpPhoneFragment" }
        return activity.screen()!!.requireView()
    }

    @Test
    fun phoneAndSmsCodeLogIn() {
        val user = server.createUser(phone = "+12015550123")
        val (activity, phone) = phoneScreen()

        // Ten digits with no prefix: the default dial code turns them into +12015550123, which the
        // code screen is checked to show.
        type(phone.findViewById<EditText>(R.id.edtPhone), "2015550123")
        tap(phone.findViewById(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpPhoneFragment" }
        val otp = activity.screen()!!.requireView()
        assertEquals("+12015550123", otp.findViewById<TextView>(R.id.tvPhone).text.toString())

        type(otp.findViewById(R.id.pinEditText), "123456")
        // A full six-digit code enables Continue.
        assertTrue(otp.findViewById<View>(R.id.btnContinue).isEnabled)
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the user id is stored") { prefs.getString("KEY_USER_ID", "") != "" }

        assertEquals(user.get("_id").asString, prefs.getString("KEY_USER_ID", null))
        assertEquals(user.get("_id").asString, server.tokens[prefs.getString("KEY_ACCESS_TOKEN", null)]!!.subject)
        // The phone flag records that this method was used; its default false makes an unset key
        // fail.
        assertTrue(prefs.getBoolean("KEY_USER_LOGIN_PHONE", false))
        // Not paid: the paywall; closing it goes on to the contacts screen, then the main screen.
        val paywall = nextStarted(activity)!!
        assertEquals(PAYWALL, paywall.component!!.className)
        shadowOf(activity).receiveResult(paywall, Activity.RESULT_CANCELED, null)
        // Unlike the e-mail test, the permission screen is opened here and granted, so the chain
        // runs on to MainActivity and clears the first-open flag.
        val permission = open(nextStarted(activity)!!)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        tap(permission.findViewById(R.id.btnAllow))
        assertEquals(MAIN, startedName(permission))
        assertFalse(prefs.getBoolean("KEY_FIRST_TIME_OPEN_APP", true))
    }

    @Test
    fun aWrongSmsCodeShowsInvalidCode() {
        val otp = codeScreenFor("2015550123")

        // A code other than the one sent is rejected: the invalid-code label shows and no access
        // token is stored.
        type(otp.findViewById(R.id.pinEditText), "654321")
        tap(otp.findViewById(R.id.btnContinue))
        waitUntil("the invalid code label shows") {
            otp.findViewById<View>(R.id.tvInvalidCode).visibility == View.VISIBLE
        }
        assertEquals("", prefs.getString("KEY_ACCESS_TOKEN", ""))
    }

    @Test
    fun anUnknownPhoneShowsTheNotFoundScreen() {
        // No user is created here, so the number is unknown to the server and the error screen
        // shows the phone variant of its title.
        val (activity, phone) = phoneScreen()

        type(phone.findViewById(R.id.edtPhone), "2015550199")
        tap(phone.findViewById(R.id.btnContinue))
        waitUntil("the error screen shows") { activity.screenName() == "ErrorLoginFragment" }

        assertEquals(
            app.getString(R.string.title_login_phone_error),
            activity.screen()!!.requireView().findViewById<TextView>(R.id.tvTitleError).text.toString()
        )
    }

    @Test
    fun aNumberTypedWithDashesIsSentInInternationalForm() {
        // Dashes are dropped before formatting, so the number reaches the code screen as
        // +12015550123, the same as typing the bare digits.
        assertEquals("+12015550123",
            codeScreenFor("201-555-0123").findViewById<TextView>(R.id.tvPhone).text.toString())
    }

    @Test
    fun theDialCodePickerSetsTheCountry() {
        val (activity, phone) = phoneScreen()
        tap(phone.findViewById(R.id.tvCodeNumber))
        // The picker opens as a child fragment of the phone screen, so it is the only fragment
        // there.
        val picker = activity.screen()!!.childFragmentManager.fragments.single()
        val list = picker.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleViewCountry)
        type(picker.requireView().findViewById(R.id.edtSearch), "Russia")
        // Filtering may finish after the text is set, so the test waits until exactly one country
        // is left.
        waitUntil("the list is filtered") { list.adapter!!.itemCount == 1 }
        // Measuring and laying out the list binds its first row, which
        // findViewHolderForAdapterPosition needs in order to return a holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        // The label is the prefix_country_code format filled with its two arguments, the second
        // being the dial code 7.
        assertEquals(
            app.getString(R.string.prefix_country_code, "\uD83C\uDDF7\uD83C\uDDFA", "7"),
            phone.findViewById<TextView>(R.id.tvCodeNumber).text.toString()
        )
        // The number is sent with the picked dial code: +7 and the digits.
        server.createUser(phone = "+79161234567")
        // The ten local digits after the picked 7 give +79161234567, which must match the user
        // just created for the code screen to show.
        type(phone.findViewById(R.id.edtPhone), "9161234567")
        tap(phone.findViewById(R.id.btnContinue))
        waitUntil("the code screen shows") { activity.screenName() == "OtpPhoneFragment" }
        assertEquals("+79161234567",
            activity.screen()!!.requireView().findViewById<TextView>(R.id.tvPhone).text.toString())
    }
}
