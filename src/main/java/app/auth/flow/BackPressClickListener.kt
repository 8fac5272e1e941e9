/*
 * Routes a view click to the host activity's back-press dispatcher, and does nothing while the
 * fragment has no activity.
 */
package app.auth.flow

import android.view.View
import com.lanvirix.android.snapcard.ui.auth.OtpPhoneFragment

/**
 * Click listener for the back button.
 */
internal class BackPressClickListener(private val fragment: OtpPhoneFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
