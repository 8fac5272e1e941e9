/*
 * Stand-in for zxing-android-embedded's CameraInstance under the minified names the app's merged
 * app.tasks.BatchRunnable uses: c is its camera manager (CameraManager, whose fields the library
 * keeps private): a the open camera or null, e whether the preview runs, m the one-shot preview
 * callback, whose a is the frame callback a preview frame is handed to (as SourceData).
 */
package rk

import android.graphics.ImageFormat
import android.hardware.Camera
import com.journeyapps.barcodescanner.SourceData

class d_2(@JvmField val c: Manager) {

    class Manager {
        @JvmField
        var a: Camera? = null

        @JvmField
        var e = false

        /** The preview rotation, in degrees. */
        @JvmField
        var rotation = 0

        @JvmField
        val m = FrameCallback(this)
    }

    class FrameCallback(private val manager: Manager) : Camera.PreviewCallback {
        @JvmField
        var a: m_2? = null

        @Suppress("DEPRECATION")
        override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
            val callback = a ?: return
            val size = try {
                camera?.parameters?.previewSize
            } catch (e: RuntimeException) {
                null
            }
            if (data == null || size == null) {
                callback.onPreviewError(Exception("No preview frame"))
                return
            }
            try {
                callback.onPreview(SourceData(data, size.width, size.height, ImageFormat.NV21, manager.rotation))
            } catch (e: RuntimeException) {
                callback.onPreviewError(e)
            }
        }
    }
}
