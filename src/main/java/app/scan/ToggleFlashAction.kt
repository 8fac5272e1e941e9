package app.scan

import android.view.View
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda

class ToggleFlashAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        // isScanInProgress holds the torch state. It is flipped first and then sent to the camera.
        fragment.isScanInProgress = fragment.isScanInProgress.not()
        // With no camera bound, the flag still flips but the torch is left untouched.
        fragment.binding.cameraView.camera?.cameraControl?.enableTorch(fragment.isScanInProgress)
        fragment.binding.image4.setImageResource(R.drawable.ic_flash)
    }
}
