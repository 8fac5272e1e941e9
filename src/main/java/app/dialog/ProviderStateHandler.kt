package app.dialog

import androidx.camera.core.TorchState
import com.lanvirix.android.snapcard.ui.widget.CustomScanCamera

/**
 * Observes the bound camera's torch state (CameraBindTask registers it) and keeps it on the
 * camera view, so the view knows whether the torch is lit.
 */
class ProviderStateHandler(
    private val scanCamera: CustomScanCamera
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        scanCamera.isTorchOn = state == TorchState.ON
    }
}
