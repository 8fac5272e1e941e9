package scan

import android.content.Context
import android.hardware.display.DisplayManager
import android.net.Uri
import com.lanvirix.android.snapcard.ui.widget.CustomScanCamera

/** The display service, looked up from the camera view's context when first needed. */
class DisplayManagerProvider(private val view: CustomScanCamera) : () -> DisplayManager {
    override fun invoke(): DisplayManager =
        view.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
}

/**
 * Keeps the capture and analysis use cases turned with the display the camera view is shown on,
 * so captured images and analysed frames come out upright after the device is rotated.
 */
class DisplayChangeListener(private val view: CustomScanCamera) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = Unit

    override fun onDisplayRemoved(displayId: Int) = Unit

    override fun onDisplayChanged(displayId: Int) {
        val display = view.display ?: return
        if (display.displayId == displayId) {
            view.imageCapture?.targetRotation = display.rotation
            view.imageAnalysis?.targetRotation = display.rotation
        }
    }
}

/** The capture callback until the screen sets its own: a captured image is ignored. */
object NoOpUriCallback : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
    }
}
