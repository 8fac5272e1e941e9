package app.addcontact.card

import android.Manifest
import android.view.View
import app.ui.util.launchActivityForResultWithDefaults
import app.ui.util.openActivityFromBottom
import app.ui.util.permissionIsGranted
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import com.lanvirix.android.snapcard.ui.scan.ScanActivity
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment

class ScanOrPermissionClickHandler(private val addFragment: AddContactFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val cameraPermission = this@ScanOrPermissionClickHandler
            .addFragment
            .requireActivity()
            .permissionIsGranted(Manifest.permission.CAMERA)
        // With the camera allowed, the scanner opens directly and returns through qrCodeLauncher.
        if (cameraPermission) {
            this@ScanOrPermissionClickHandler.addFragment.qrCodeLauncher.launchActivityForResultWithDefaults(
                this@ScanOrPermissionClickHandler.addFragment.requireActivity(),
                ScanActivity::class.java
            )
        } else {
            // Otherwise the permission screen opens from the bottom. PermissionExtraInitializer
            // fills its extra, and the result returns through contactPermissionLauncher.
            this@ScanOrPermissionClickHandler.addFragment.contactPermissionLauncher.openActivityFromBottom(
                this@ScanOrPermissionClickHandler.addFragment.requireActivity(),
                RequestPermissionActivity::class.java,
                PermissionExtraInitializer.INSTANCE
            )
        }
    }
}
