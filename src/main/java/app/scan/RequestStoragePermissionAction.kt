/*
 * On click, asks for media access in a way that depends on the Android version. API levels up to
 * 31 request the read and write external storage permissions, and newer levels launch a visual
 * media pick request instead.
 */
package app.scan

import android.Manifest
import android.os.Build
import android.view.View
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda

class RequestStoragePermissionAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        // S is API 31, so API 32 and later take the else branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
            fragment.mediaPickerLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            fragment.cameraPermissionLauncher.launch(androidx.activity.result.PickVisualMediaRequest())
        }
    }
}
