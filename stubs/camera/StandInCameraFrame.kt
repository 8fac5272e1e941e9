/*
 * Stand-in for a frame of the device's camera (a device: no camera here), as CameraX hands it to
 * an ImageAnalysis analyzer: the camera "sees" the given picture and delivers it upright as one
 * JPEG image (ImageFormat.JPEG, a single plane), the way a JPEG-configured camera does.
 */
package camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class StandInCameraFrame(picture: Bitmap) : ImageProxy {

    private val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
    private val frameWidth = picture.width
    private val frameHeight = picture.height
    private var crop = Rect(0, 0, frameWidth, frameHeight)

    private val plane = object : Image.Plane() {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
    }

    private val image = object : Image() {
        override fun getFormat() = ImageFormat.JPEG
        override fun getWidth() = frameWidth
        override fun getHeight() = frameHeight
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(plane)
        override fun close() {}
    }

    override fun close() {}
    override fun getCropRect() = crop
    override fun setCropRect(rect: Rect?) {
        crop = rect ?: Rect(0, 0, frameWidth, frameHeight)
    }
    override fun getFormat() = ImageFormat.JPEG
    override fun getHeight() = frameHeight
    override fun getWidth() = frameWidth
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
    })
    override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
    override fun getImage(): Image = image
}
