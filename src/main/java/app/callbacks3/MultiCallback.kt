/*
 * Shares one class among unrelated callbacks, each casting the constructor's target to its own
 * type. The analyzer is the main path. It turns each CameraX frame into an ML Kit InputImage, runs
 * barcode scanning, and hands results to QrResultHandler for the scan camera. It closes the frame
 * when the task completes. Fragment results dispatch on kind to a country picker for the login or
 * contact screen, or to the layout picker. The other methods reload the network screen, return the
 * first purchase, or forward playback state to player listeners.
 */
package app.callbacks3

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock

import adapters.SuccessListenerAdapter
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageAnalysis
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment
import com.lanvirix.android.snapcard.ui.widget.CustomScanCamera
import cj.zztx
import cj.zzui
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu

import app.ui.editconnection.EditConnectionFragment as ContactEditFragment

import app.dialog.QrResultHandler

import app.ui.cardlayout.LayoutPickerFragment

import listeners.TaskFailureListener

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils
import java.nio.Buffer
import java.util.Locale
import java.util.concurrent.Executor

import androidx.media3.common.util.ListenerSet

import app.network.NetworkFragment

import app.callbacks3.p0_2

import app.dialog.ImageProxyCloser
import app.dialog.addOnCompleteListener
import app.ui.cardlayout.applyLayout
import androidx.media3.common.Player

// Callback shared by several screens; [kind] selects the fragment-result handler in [d].
class MultiCallback(val target: Any?, val kind: Int) :
    ListenerSet.Event<Any?>,
    androidx.fragment.app.FragmentResultListener,
    androidx.activity.result.ActivityResultCallback<Any?>,
    com.android.billingclient.api.PurchasesResponseListener,
    ImageAnalysis.Analyzer {

    /** Runs the barcode scanner on a camera frame of [CustomScanCamera]. */
    override fun analyze(imageProxy: ImageProxy) {
        // The cast comes first, so a wrong target fails before any scanner is built.
        val camera = target as CustomScanCamera

        // A new scanner is constructed on every analyzed frame from the extension, executor and
        // library name entry fetched here.
        val factory = xi.i_2.c().a(cj.g_2::class.java)
        val options = cj.a_2.s
        val extension = factory.a.get(options) as cj.k_2
        val executor = factory.b.a.get() as Executor

        val libraryNameEntry: zztx =
            zzui.zzb(if (cj.b_2.c()) "barcode-scanning" else "play-services-mlkit-barcode-scanning")

        val scanner = cj.a_2(extension, executor, libraryNameEntry)
        val mediaImage = imageProxy.image

        // Build the scanner input from the frame: JPEG frames are decoded and rotated, YUV frames are passed on.
        val inputImage: InputImage?
        if (mediaImage != null) {
            val rotation = imageProxy.imageInfo.rotationDegrees
            val startTime = SystemClock.elapsedRealtime()
            dj.a_2.b(rotation)
            // Only JPEG (256) and YUV_420_888 (35) frames pass; any other format throws
            // IllegalArgumentException.
            com.google.android.gms.common.internal.Preconditions.checkArgument(mediaImage.format == 256 || mediaImage.format == 35, "Only JPEG and YUV_420_888 are supported now")
            val planes = mediaImage.planes
            val size: Int
            if (mediaImage.format == 256) {
                // For JPEG the logged size is simply the byte count of the single plane.
                size = mediaImage.planes[0].buffer.limit()
                com.google.android.gms.common.internal.Preconditions.checkArgument(mediaImage.format == 256, "Only JPEG is supported now")
                val jpegPlanes = mediaImage.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val buffer = jpegPlanes[0].buffer
                (buffer as Buffer).rewind()
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
                // The bitmap is rotated by the frame's rotation here, so the InputImage is created
                // with rotation 0.
                val rotated = ImageConvertUtils.zza(bitmap, rotation, bitmap.width, bitmap.height)
                inputImage = InputImage.fromBitmap(rotated, 0)
            } else {
                // Each non-null plane is rewound so ML Kit reads it from the start; the YUV frame
                // is then wrapped with its rotation instead of being rotated.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        (plane.buffer as Buffer).rewind()
                    }
                }
                inputImage = InputImage.fromMediaImage(mediaImage, rotation)
                // The size adds half the luma plane for the chroma data, e.g. a 640x480 luma plane
                // of 307200 bytes gives 307200 * 3 / 2 = 460800.
                size = mediaImage.planes[0].buffer.limit() * 3 / 2
            }
            // Logs the conversion with its format, start time, dimensions, computed size and
            // rotation.
            zzmu.zza(
                zzms.zzb("vision-common"),
                mediaImage.format,
                5,
                startTime,
                mediaImage.height,
                mediaImage.width,
                size,
                rotation
            )
        } else {
            // A proxy without a media image produces no input, so no scan task is started for that
            // frame.
            inputImage = null
        }

        if (inputImage != null) {
            // The closer runs on completion whether scanning succeeded or failed, so CameraX gets
            // every processed frame back. Failures go to the shared failure listener.
            val processTask = scanner.process(inputImage)
            processTask
                .addOnSuccessListener(SuccessListenerAdapter(QrResultHandler(camera)))
                .addOnFailureListener(TaskFailureListener.INSTANCE)
                .addOnCompleteListener(ImageProxyCloser(imageProxy))
        }
    }

    /** Reloads the network screen after a successful activity result. */
    override fun onActivityResult(result: Any?) {
        val fragment = target as NetworkFragment

        result as androidx.activity.result.ActivityResult
        // Only RESULT_OK reloads; requestData receives true.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.requestData(true)
        }
    }

    /** Fragment results: country picker on the login screen, layout picker, or country picker on the contact screen. */
    override fun onFragmentResult(key: String, data: Bundle) {
        when (kind) {
            1 -> {
                val fragment = target as PhoneFragment

                // Results under any other key are ignored.
                if (key == "REQUEST_SELECT_COUNTRY") {
                    val flagEmoji = data.getString("code_country_flag") ?: ""
                    fragment.countryCode = data.getString("code_country") ?: ""
                    // Missing code values become empty strings, and a missing locale_country falls
                    // back to the device default locale's country.
                    fragment.selectedCountry = data.getString("locale_country") ?: Locale.getDefault().country
                    // The label is formatted from the flag emoji and the stored country code,
                    // which must be assigned first.
                    fragment.binding.tvCodeNumber.setText(
                        fragment.getString(R.string.prefix_country_code, flagEmoji, fragment.countryCode)
                    )
                }
            }
            2 -> {
                val fragment = target as LayoutPickerFragment

                // The picked layout is stored in the fragment's own arguments, with a new Bundle
                // if none exist and "classic" when absent, before applyLayout reads it.
                fragment.arguments = (fragment.arguments ?: Bundle()).apply { putString("ARG_LAYOUT", data.getString("ARG_LAYOUT") ?: "classic") }
                fragment.applyLayout()
            }
            else -> {
                // Unlike kind 1, the selected code is only displayed and is not stored on the
                // fragment.
                val fragment = target as ContactEditFragment

                if (key == "REQUEST_SELECT_COUNTRY") {
                    val flagEmoji = data.getString("code_country_flag") ?: ""
                    val countryCode = data.getString("code_country") ?: ""
                    fragment.binding.tvCodeNumber.setText(
                        fragment.getString(R.string.prefix_country_code, flagEmoji, countryCode)
                    )
                }
            }
        }
    }

    override fun invoke(listener: Any) {
        // Every registered listener receives the same playback state value read from the target.
        val state = target as p0_2

        (listener as Player.Listener).onPlaybackStateChanged(state.e)
    }

    /** Passes the first purchase, or null when there is none, to the callback. */
    override fun onQueryPurchasesResponse(billingResult: com.android.billingclient.api.BillingResult, purchaseList: List<com.android.billingclient.api.Purchase>) {
        // The billing result is not checked. An empty purchase list passes null to the callback,
        // and additional purchases are dropped.
        val callback = target as Function1<Any?, Unit>

        callback.invoke(purchaseList.firstOrNull())
    }
}
