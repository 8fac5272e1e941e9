/*
 * On click, replaces the current screen with a new MyQRFragment through the host ScanActivity,
 * passing true and ScanResultAction for the slide-in transition. If the host is any other
 * activity, nothing happens.
 */
package app.scan

import android.view.View
import app.myqr.MyQRFragment
import com.lanvirix.android.snapcard.ui.scan.ScanActivity
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda

class ShowScanDialogAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        with(ScanFragment) {
            val scanActivity = fragment.activity as? ScanActivity
            scanActivity?.replaceFragment(MyQRFragment.newInstance(), true, ScanResultAction)
        }
    }
}
