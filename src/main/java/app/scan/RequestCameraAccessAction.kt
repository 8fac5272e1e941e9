/*
 * On click, opens the app's settings screen, using the fragment's qrImageLauncher and its host
 * activity.
 */
package app.scan

import android.view.View
import app.ui.util.openAppSettings
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda

class RequestCameraAccessAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.qrImageLauncher.openAppSettings(fragment.requireActivity())
    }
}
