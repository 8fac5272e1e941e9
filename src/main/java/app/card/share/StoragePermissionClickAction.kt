package app.card.share

import android.os.Build
import android.view.View
import app.ui.util.PermissionUtils
import app.ui.util.launchActivityForResultSlideUp
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity

class StoragePermissionClickAction(private val fragment: SelectPhotoDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val fragment2 = fragment.owner as? CustomizeQrCodeFragment
        if (fragment2 != null) {
            // Storage permission is only needed before Android 13
            val z = if (Build.VERSION.SDK_INT >= 33) true else PermissionUtils.hasPermission(fragment2.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
            if (z) {
                fragment2.cameraLauncher.launch("image/*")
            } else {
                // Without the permission, the permission screen opens first and its result returns
                // to resultLauncher.
                fragment2.resultLauncher.launchActivityForResultSlideUp(
                    fragment2.requireActivity(),
                    RequestPermissionActivity::class.java,
                    StoragePermissionExtraSetter
                )
            }
        }
        // Runs even when the owner is not a CustomizeQrCodeFragment, so the dialog always closes.
        fragment.dismissDialog()
    }
}
