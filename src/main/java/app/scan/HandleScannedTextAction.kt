/*
 * Routes scanned text by tab. On tab 1, text with the expected link prefix goes to the QR handler,
 * and any other text shows the photo error dialog.
 */
package app.scan

import app.ui.binding.ScanCameraBinding
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda

class HandleScannedTextAction(private val binding: ScanCameraBinding, private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String): Unit = with(ScanFragment) {
        if (binding.tabLayout.selectedTabPosition == 1) {
            if (text.startsWith("https://link.example/")) {
                fragment.handleQRCode(text)
            } else fragment.showPhotoErrorDialog()
        } else {
            // On other tabs the text is dropped and the camera view is marked as no longer
            // processing.
            binding.scanCameraView.processing = false
        }
    }
}
