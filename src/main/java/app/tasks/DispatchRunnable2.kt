/*
 * Carries one deferred call to another thread as a Runnable: target is the receiver, payload is
 * the single argument, and kind picks one of eight bodies. Most kinds just forward the payload to
 * a listener or callback. Kind 3 creates an input surface for a surface request on the processor's
 * GL thread. The default kind turns a scan result into a result Intent, can save the scanned frame
 * as a JPEG, and hands the Intent back to the calling activity.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.util.Pair
import android.widget.EditText
import barcode.ScanResult
import barcodecore.MetadataType
import cameraimpl.StateObserver
import cameraimpl.StateUpdate
import androidx.camera.core.SurfaceRequest
import camerasession.SessionCallbacks
import com.journeyapps.barcodescanner.b_2
import crashshield.CrashGuard
import eventtracking.ViewObserver
import mediasource.Source
import playback.DecoderStats
import processing.SurfaceProcessor
import processing.SurfaceReleaseCallback
import video.VideoEvents
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects

/**
 * Runnable that runs one of several deferred tasks, chosen by [kind], on [target] with [payload].
 */
class DispatchRunnable2(
    val target: Any,
    val payload: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as StateObserver).onUpdate(payload as StateUpdate)
            1 -> { val h = target as SessionCallbacks.Adapter; val s = payload as CameraCaptureSession; h.callback.onConfigured(s) }
            2 -> { val h = target as SurfaceRequest.TransformationInfoListener; val f = payload as SurfaceRequest.TransformationInfo; h.onTransformationInfoUpdate(f) }
            // Must run on the renderer's GL thread, which checkGlThread and checkInitialized(true)
            // enforce. The SurfaceTexture is bound to the renderer's texture id. inputSurfaceCount
            // is incremented before those checks run.
            3 -> {
                val h = target as SurfaceProcessor; val f = payload as SurfaceRequest
                h.inputSurfaceCount++
                h.renderer.checkInitialized(true); h.renderer.checkGlThread()
                val texId = h.renderer.textureId
                val st = android.graphics.SurfaceTexture(texId)
                // The buffer is sized to the requested resolution, so a 1920x1080 request gets a
                // 1920x1080 buffer.
                st.setDefaultBufferSize(f.resolution.width, f.resolution.height)
                val surf = android.view.Surface(st)
                f.provideSurface(surf, h.executor, SurfaceReleaseCallback(h, st, surf))
                // Frame-available callbacks go to the processor itself and are delivered on its
                // handler.
                st.setOnFrameAvailableListener(h, h.handler)
            }
            4 -> { val h = target as androidx.media3.exoplayer.m_2.a_2; val p = payload as Pair<*, *>; h.`this$0`.h.S(p.first as Int?, p.second as Source.PeriodId) }
            5 -> { val h = target as VideoEvents.Dispatcher; val evt = payload as DecoderStats
                Objects.requireNonNull(h)
                synchronized(evt) { }
                val outer = h.listener
                outer.onVideoDisabled(evt) }
            // Kind 6 passes only EditText views to the observer. Any throwable is reported to
            // CrashGuard under ViewObserver instead of propagating, and nothing runs while
            // CrashGuard has ViewObserver disabled.
            6 -> { val v = target as android.view.View; val t = payload as ViewObserver
                if (!CrashGuard.isDisabled(ViewObserver::class.java)) {
                    try {
                        if (v is EditText) {
                            t.process(v)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, ViewObserver::class.java)
                    }
                } }
            else -> { // deliver the scan result to the calling activity
                val h = target as b_2.a; val result = payload as ScanResult
                val s = h.`this$0`
                var barcodeImagePath: String? = null
                // The frame is encoded and saved only when s.d is true; otherwise no image path is
                // added to the result.
                if (s.d) {
                    val source = result.source
                    Objects.requireNonNull(source)
                    val width = source.image.width
                    val height = source.image.height
                    val rect = Rect(0, 0, width, height)
                    // The raw frame is in source.imageFormat and is compressed to JPEG at quality
                    // 90 over the full frame. It is then decoded back with inSampleSize 2, so a
                    // 1280x720 frame becomes a 640x360 bitmap.
                    val yuvimage = android.graphics.YuvImage(source.image.data, source.imageFormat, width, height, null)
                    val baos = ByteArrayOutputStream()
                    yuvimage.compressToJpeg(rect, 90, baos)
                    val bitmapdata = baos.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.size, options)
                    // Rotation is applied after downsampling, so a 90-degree rotation turns the
                    // 640x360 bitmap into 360x640.
                    if (source.rotation != 0) {
                        val mat = Matrix()
                        mat.postRotate(source.rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, false)
                    }
                    // The JPEG is written at quality 100 to a uniquely named temp file in the
                    // cache directory. On IOException the path stays null and the result is sent
                    // without an image.
                    try {
                        val imageFile = File.createTempFile("barcodeimage", ".jpg", s.a.getCacheDir())
                        val fileOutputStream = FileOutputStream(imageFile)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        barcodeImagePath = imageFile.absolutePath
                    } catch (e: IOException) {
                        e.toString()
                        barcodeImagePath = null
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                // The decoded text and format name are always added. Raw bytes are added only when
                // present and non-empty.
                intent.putExtra("SCAN_RESULT", result.rawResult.text)
                intent.putExtra("SCAN_RESULT_FORMAT", result.rawResult.format.toString())
                val rawBytes = result.rawResult.rawBytes
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                // Each metadata field is optional and added only when present. Byte segments
                // become numbered extras, so two segments give SCAN_RESULT_BYTE_SEGMENTS_0 and
                // SCAN_RESULT_BYTE_SEGMENTS_1.
                val meta = result.rawResult.metadata
                if (meta != null) {
                    if (meta.containsKey(MetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", meta[MetadataType.UPC_EAN_EXTENSION]!!.toString())
                    }
                    val orientation = meta[MetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ecLevel = meta[MetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    val bytes = meta[MetadataType.BYTE_SEGMENTS] as Iterable<ByteArray?>?
                    if (bytes != null) {
                        var i = 0
                        for (segment in bytes) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, segment)
                            i++
                        }
                    }
                }
                if (barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath)
                }
                s.a.setResult(Activity.RESULT_OK, intent)
                s.a()
            }
        }
    }
}
