package app.scan

import android.view.View
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda

class ToggleFlashAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        // isFlashOn holds the torch state. It is flipped first and then sent to the camera.
        fragment.isFlashOn = fragment.isFlashOn.not()
        // With no camera bound, the flag still flips but the torch is left untouched.
        fragment.binding.scanCameraView.camera?.cameraControl?.enableTorch(fragment.isFlashOn)
        fragment.binding.imgFlash.setImageResource(R.drawable.ic_flash)
    }
}
