/*
 * Handles the capture choice in the photo selection dialog. When the dialog's owner is
 * CustomizeQrCodeFragment, it opens the camera for a QR photo if camera permission is held.
 * Otherwise it starts the permission request screen. The dialog is then closed either way.
 */
package app.card.share

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import app.ui.util.PermissionUtils
import app.ui.util.launchActivityForResultSlideUp
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity

class CaptureClickHandler(
    private val parent: SelectPhotoDialogFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (val owner = parent.owner) {
            is CustomizeQrCodeFragment -> {
                if (PermissionUtils.hasPermission(owner.requireActivity(), Manifest.permission.CAMERA)) {
                    owner.qrPhotoCaptureLauncher.launch(
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    )
                } else {
                    owner.cameraPermissionLauncher.launchActivityForResultSlideUp(
                        owner.requireActivity(),
                        RequestPermissionActivity::class.java,
                        CameraPermissionExtraSetter
                    )
                }
            }
        }
        // This runs for any owner, so the dialog closes even when nothing was launched.
        parent.dismiss()
    }
}
