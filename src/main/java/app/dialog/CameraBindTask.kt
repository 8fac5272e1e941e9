/*
 * Sets up the back camera for a CustomScanCamera widget and binds preview, still capture and frame
 * analysis to a lifecycle owner. run first waits for the camera provider and stores it on the
 * widget. It then builds the three use cases with one shared rotation and aspect ratio, and stores
 * the capture and analysis objects on the widget too. Finally it binds everything and starts
 * observing torch state. Observers left on the widget's earlier camera are detached before the new
 * binding, so run can be repeated on the same widget.
 */
package app.dialog

import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.callbacks3.MultiCallback
import com.lanvirix.android.snapcard.ui.widget.CustomScanCamera
import com.google.common.util.concurrent.ListenableFuture

class CameraBindTask(
    private val scanCamera: CustomScanCamera,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val cameraId: Int,
    private val lifecycleOwner: LifecycleOwner
) : Runnable {
    override fun run() {
        // get() blocks until the provider future completes; the stored provider's bindToLifecycle
        // is what binds the camera below.
        scanCamera.orientationListener = cameraProviderFuture.get()
        // Falls back to ROTATION_0 when the preview view is not yet attached to a display.
        val rotation =
            scanCamera.binding.primaryPreview.display?.rotation ?: Surface.ROTATION_0

        val builder = Preview.Builder()
        builder.setTargetRotation(rotation)
        // Preview, capture and analysis all get the same rotation and cameraId as target aspect
        // ratio, so their frames line up.
        builder.setTargetAspectRatio(cameraId)
        val preview = builder.build()

        val captureBuilder = ImageCapture.Builder()
        captureBuilder.setTargetRotation(rotation)
        captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
        captureBuilder.setTargetAspectRatio(cameraId)

        val imageCapture = captureBuilder.build()
        scanCamera.imageCapture = imageCapture

        val analyzeBuilder = ImageAnalysis.Builder()
        analyzeBuilder.setTargetRotation(rotation)
        analyzeBuilder.setTargetAspectRatio(cameraId)

        val imageAnalysis = analyzeBuilder.build()
        val executor = scanCamera.executor

        // The analyzer is attached only when the widget has an executor; otherwise analysis is
        // bound with no analyzer to call.
        if (executor != null) {
            imageAnalysis.setAnalyzer(executor, MultiCallback(scanCamera, 6))
        }
        scanCamera.imageAnalysis = imageAnalysis

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Removing the earlier camera's torch observers keeps repeated runs from stacking
        // observers on the same lifecycle owner.
        val previousCamera = scanCamera.camera
        if (previousCamera != null) {
            val previousInfo = previousCamera.cameraInfo
            previousInfo.torchState.removeObservers(lifecycleOwner)
        }
        try {
            // If the stored provider is null, camera becomes null and the !! below throws into the
            // catch, so nothing is observed.
            scanCamera.camera = scanCamera.orientationListener?.bindToLifecycle(
                lifecycleOwner, cameraSelector, preview, imageCapture, imageAnalysis
            )
            // The surface provider is set after binding, once the preview belongs to the bound
            // camera.
            preview.setSurfaceProvider(scanCamera.binding.primaryPreview.surfaceProvider)

            val cameraInfo = scanCamera.camera?.cameraInfo!!
            val progressObserver = ProviderStateHandler(scanCamera)
            // Torch state changes reach ProviderStateHandler while the lifecycle owner is at least
            // started.
            cameraInfo.torchState.observe(lifecycleOwner, Observer(progressObserver))
        } catch (error: Exception) {
            // binding failures are ignored
        }
    }
}
