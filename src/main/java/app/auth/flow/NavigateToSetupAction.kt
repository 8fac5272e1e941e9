/*
 * Click handler that opens the profile setup activity and then finishes the current one; with no
 * activity attached, neither step runs.
 */
package app.auth.flow

import android.view.View
import app.ui.util.startActivityWithDefaults
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity

class NavigateToSetupAction(private val host: ErrorLoginFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        host.activity?.startActivityWithDefaults(SetupProfileActivity::class.java)
        host.activity?.finish()
    }
}
