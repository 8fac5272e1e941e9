/*
 * On click, launches ConnectionActivity with the slide-up transition through the fragment's
 * contacts launcher. OpenManualConnectionAction fills the launch bundle, so the activity receives
 * the manual-add connection type.
 */
package app.scan

import android.view.View
import app.ui.util.launchActivityForResultSlideUp
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import kotlin.jvm.internal.Lambda

class OpenConnectionAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.contactsLauncher.launchActivityForResultSlideUp(fragment.requireActivity(), ConnectionActivity::class.java, OpenManualConnectionAction)
    }
}
