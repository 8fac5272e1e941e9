/*
 * On capture, saves the current preview frame, reads it back from its file and rotates it by the
 * preview's rotation. It then crops it to the crop overlay's area, saves the crop and passes that
 * Uri to the camera view's capture callback. If there is no frame, no saved Uri or no file path,
 * croppedUri stays null, and the callback is still invoked with null.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import app.ui.UriPathUtils
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import kotlin.jvm.internal.Lambda
import java.io.File

class CaptureScanImageAction(private val fragment: ScanFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View): Unit = with(ScanFragment) {
        val cameraView = fragment.binding.scanCameraView
        val bitmap = cameraView.binding.primaryPreview.bitmap
        val uri = bitmap?.run { cameraView.saveBitmapToUri(this, cameraView.context) }
        val context = cameraView.context
        // When there is no crop view, this falls back to the whole preview, so the crop then
        // covers the preview's own bounds.
        val view = cameraView.viewCrop ?: cameraView.binding.primaryPreview
        val rotation = cameraView.binding.primaryPreview.rotation.toInt()
        var croppedUri: Uri? = null
        uri?.run {
            val path = UriPathUtils.getFilePath(context, this)
            val file: File? = path?.run { File(this) }
            file?.run {
                val original = BitmapFactory.decodeFile(absolutePath)
                val matrix = Matrix()
                val angle = rotation.toFloat()
                matrix.postRotate(angle)
                val bitmap = Bitmap.createScaledBitmap(original, original.width, original.height, true)
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // Scale the crop view's bounds from root-view coordinates to the rotated bitmap
                val left = rotatedBitmap.width * view.left / cameraView.rootView.width
                val right = rotatedBitmap.width * view.right / cameraView.rootView.width
                val top = rotatedBitmap.height * view.top / cameraView.rootView.height
                val bottom = rotatedBitmap.height * view.bottom / cameraView.rootView.height
                // Each edge is multiplied before it is divided, so integer math keeps precision.
                // Example: with a 1000-pixel-wide bitmap, a 500-pixel root and a view spanning x
                // 100 to 400, left is 200, right is 800 and width is 600.
                val width = right - left
                val height = bottom - top
                val croppedBitmap = Bitmap.createBitmap(rotatedBitmap, left, top, width, height)
                croppedUri = cameraView.saveBitmapToUri(croppedBitmap, context)
            }
        }
        cameraView.onCaptureCallback(croppedUri)
    }
}
