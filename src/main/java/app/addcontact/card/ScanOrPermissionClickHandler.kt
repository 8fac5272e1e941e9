/*
 * Chooses where a scan tap leads: if camera permission is granted it opens the QR scanner, and
 * otherwise it opens the permission request screen first. Each target goes through its own
 * fragment launcher, so the scanner's result and the permission screen's result come back to
 * different callbacks.
 */
package app.addcontact.card

import android.Manifest
import android.view.View
import app.ui.util.launchActivityForResultWithDefaults
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.PermissionUtils
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import com.lanvirix.android.snapcard.ui.scan.ScanActivity
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment

class ScanOrPermissionClickHandler(private val addFragment: AddContactFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The permission is checked on every tap rather than cached, so a grant or revoke between
        // taps changes where the next tap goes.
        val cameraPermission = PermissionUtils.isPermissionGranted(
            this@ScanOrPermissionClickHandler.addFragment.requireActivity(),
            Manifest.permission.CAMERA
        )
        if (cameraPermission) {
            this@ScanOrPermissionClickHandler.addFragment.scanQrCodeLauncher.launchActivityForResultWithDefaults(
                this@ScanOrPermissionClickHandler.addFragment.requireActivity(),
                ScanActivity::class.java
            )
        } else {
            // PermissionExtraInitializer adds the extras that tell RequestPermissionActivity to
            // ask for the camera permission.
            this@ScanOrPermissionClickHandler.addFragment.addManuallyLauncher.launchActivityForResultSlideUp(
                this@ScanOrPermissionClickHandler.addFragment.requireActivity(),
                RequestPermissionActivity::class.java,
                PermissionExtraInitializer.INSTANCE
            )
        }
    }
}
