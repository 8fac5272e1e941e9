/*
 * Routes a click to the activity's back-press dispatcher, doing nothing when the fragment is
 * detached.
 */
package app.signup

import android.view.View

class BackPressAction(private val fragment: OtpSignUpFragment) : (View) -> Unit {
    override fun invoke(p1: View): Unit = with(fragment) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
