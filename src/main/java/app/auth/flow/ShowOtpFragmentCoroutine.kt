/*
 * Navigates from login to email OTP entry for the given email, as the non-settings flow. The OTP
 * fragment replaces the content frame, joins the back stack and slides in from the right. Without
 * an AuthActivity host nothing happens.
 */
package app.auth.flow

import app.ui.util.applySlideInRight
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.AuthActivity
import com.lanvirix.android.snapcard.ui.auth.LoginFragment

fun showOtpFragmentCoroutine(fragment: LoginFragment, email: String) {

        val activity = fragment.activity as? AuthActivity
        if(activity!=null)
        {
            val replaceTarget = EmailOtpFragment.newInstance(
                email = email,
                fromSetting = false,
            )

            activity.replaceFragment(
                containerId = R.id.contentFrame,
                fragment = replaceTarget,
                addToBackStack = true
            ) {
                it.applySlideInRight()
            }
        }


}
