/*
 * Handles the scan button. With camera permission granted, it opens the scan screen. Otherwise it
 * opens the permission screen with a slide-up launch.
 */
package app.ui.main

import android.Manifest
import android.view.View
import app.ui.util.PermissionUtils
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.launchActivityForResultWithDefaults
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import com.lanvirix.android.snapcard.ui.scan.ScanActivity

/**
 * 명함스캔 버튼 클릭시 카메라 퍼미션이 있는지 확인하고 없으면 권한 화면으로 연결한다.
 */
class ScanButtonClickListener(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) = with(activity) {
        // The check runs on every click, so if the permission is revoked later, the next click
        // goes to the permission screen again.
        if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            imagePickerLauncher.launchActivityForResultWithDefaults(this, ScanActivity::class.java)
        } else {
            // PermissionExtraSetter puts the CAMERA permission kind under EXTRA_PERMISSION in the
            // launch extras.
            contactPickerLauncher.launchActivityForResultSlideUp(
                this,
                RequestPermissionActivity::class.java,
                PermissionExtraSetter
            )
        }
    }
}
