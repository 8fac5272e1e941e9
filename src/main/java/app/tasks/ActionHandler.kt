/*
 * Routes several unrelated callbacks through one class: each method casts target to the type it
 * expects and the argument to that callback's type, so a mismatched pairing fails with
 * ClassCastException when called. Only onActivityResult and accept consult kind; apply,
 * onFragmentResult and invoke ignore it. The heaviest path is apply, which posts a gzip-compressed
 * JSON payload for a TransportBackend and turns the outcome into an HttpResponse of status,
 * optional redirect URL and wait time.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult as ResultData
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import app.cardphoto.CardAddPhotoFragment
import cct.TransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.cct.internal.LogResponse as LogResponseValue
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import app.ui.editprofile.EditProfileFragment
import com.google.firebase.encoders.EncodingException as EncodingError
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import logging.TransportLog
import app.model.PhotoContent
import app.network.NetworkFragment
import androidx.media3.common.Player as PlayerEvents
import androidx.media3.common.TrackSelectionParameters as PlayerParameters
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import app.setting.actions.SettingFragment
import subtitles.CueCollector
import androidx.media3.extractor.text.CuesWithTiming as CueGroup
import app.ui.util.openAppSettings
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class ActionHandler(@JvmField val target: Any, @JvmField val kind: Int) :
    com.google.android.datatransport.runtime.retries.Function<Any?, Any, IOException>, ListenerSet.Event<Any?>, Consumer<Any?>, ActivityResultCallback<Any?>, FragmentResultListener {

    override fun onActivityResult(value: Any?) {
        when (kind) {
            // Kind 4 appends picked Uris to CardAddPhotoFragment. Example: with 8 photos and 4
            // Uris, the first two are added (sizes 9 and 10) and the other two are dropped without
            // notice.
            4 -> {
                val fragment: CardAddPhotoFragment = target as CardAddPhotoFragment
                val uris: List<Uri> = value as List<Uri>
                val companion = CardAddPhotoFragment.Companion
                val list: ArrayList<Unit> = ArrayList(uris.size)
                val iterator: Iterator<Uri> = uris.iterator()
                while (iterator.hasNext()) {
                    val uri: Uri = iterator.next()
                    // At most 10 photos are kept
                    var hasRoom: Boolean = true
                    if (fragment.cardPhotos.size >= 10)
                        hasRoom = false
                    val unit: Unit = if (!hasRoom) {
                        Unit
                    } else {
                        fragment.cardPhotos.add(PhotoContent(uri))
                        // After the add, size - 1 is the new last row, so only that row is
                        // announced; with no adapter the safe call skips it.
                        fragment.binding.recyclerViewPhoto.adapter?.notifyItemInserted(
                            fragment.cardPhotos.size - 1
                        )
                        fragment.updateEmptyState()
                        Unit
                    }
                    list.add(unit)
                }
            }

            // Kind 5 opens a crop screen for the picked Uri; a null Uri does nothing.
            5 -> {
                val fragment: EditProfileFragment = target as EditProfileFragment
                val uri: Uri? = value as Uri?
                val companion = EditProfileFragment.Companion
                if (uri != null) {
                    val cropImageOptions: CropImageOptions = CropImageOptions()
                    cropImageOptions.guidelines = CropImageView.Guidelines.ON
                    cropImageOptions.cropShape = CropImageView.CropShape.OVAL
                    cropImageOptions.fixAspectRatio = false
                    cropImageOptions.aspectRatioX = 5
                    cropImageOptions.aspectRatioY = 5
                    // The final fixAspectRatio true locks the 5:5 square, which the oval shape
                    // turns into a circle.
                    cropImageOptions.fixAspectRatio = true
                    // Zero corner length, offset and thickness draw no corner handles; only the
                    // border line remains.
                    cropImageOptions.borderCornerLength = 0.0f
                    cropImageOptions.borderCornerOffset = 0.0f
                    cropImageOptions.borderCornerThickness = 0.0f
                    cropImageOptions.borderLineThickness = 2.0f
                    val launcher = fragment.requestLauncher
                    val context: Context = fragment.requireContext()
                    cropImageOptions.validate()
                    val intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle = Bundle()
                    // Source and options travel inside a nested bundle under
                    // CROP_IMAGE_EXTRA_BUNDLE, the keys CropImageActivity reads.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    // The crop result returns to whatever callback requestLauncher was registered
                    // with, not to this handler.
                    launcher.launch(intent)
                }
            }

            else -> {
                val fragment: SettingFragment = target as SettingFragment
                val result = value as ResultData
                val companion = SettingFragment.Companion
                // Any other kind handles SettingFragment; -1 is Activity.RESULT_OK, and the safe
                // cast skips the refresh when the host is not a MainActivity.
                if (result.resultCode == -1) {
                    val activity: MainActivity? = fragment.activity as? MainActivity
                    if (activity != null) {
                        activity.refreshAllFragments()
                    }
                }
            }
        }
    }

    /**
     * Errors while writing the body become synthetic responses (500 for connection or DNS
     * failures, 400 for encoding or other I/O errors); errors after that, such as reading the
     * status or body, propagate as IOException.
     */
    @Throws(IOException::class)
    override fun apply(value: Any?): Any {
        val backend: TransportBackend = target as TransportBackend
        val request: TransportBackend.HttpRequest = value as TransportBackend.HttpRequest

        TransportLog.debug("Making request to: %s", request.url)

        val httpURLConnection =
            request.url.openConnection() as HttpURLConnection
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.readTimeout
        httpURLConnection.doOutput = true
        // Redirects are not followed; their Location is handed back to the caller instead.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty(
            "User-Agent",
            String.format("datatransport/%s android/", "3.1.9")
        )
        // Content-Encoding must match the gzip body written below; Accept-Encoding allows a gzip
        // reply, which is unwrapped when reading.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val str: String? = request.apiKey
        if (str != null)
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)

        try {
            // The inner use closes the gzip stream first, writing its trailer before the
            // connection stream closes.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    backend.requestEncoder.writeTo(
                        request.payload,
                        BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    )
                    Unit
                }
            }
        } catch (unused: ConnectException) {
            // ConnectException and UnknownHostException subclass IOException, so they must be
            // caught before it; reordering would report them as 400 instead of 500.
            TransportLog.error("CctTransportBackend")
            return TransportBackend.HttpResponse(500, null, 0L)
        } catch (unused2: UnknownHostException) {
            TransportLog.error("CctTransportBackend")
            return TransportBackend.HttpResponse(500, null, 0L)
        } catch (unused3: EncodingError) {
            TransportLog.error("CctTransportBackend")
            return TransportBackend.HttpResponse(400, null, 0L)
        } catch (unused4: IOException) {
            TransportLog.error("CctTransportBackend")
            return TransportBackend.HttpResponse(400, null, 0L)
        }

        val responseCode: Int = httpURLConnection.responseCode
        TransportLog.debug("Status Code: %d", responseCode)
        TransportLog.debugWithTag(
            "CctTransportBackend",
            "Content-Type: %s",
            httpURLConnection.getHeaderField("Content-Type")
        )
        TransportLog.debugWithTag(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )
        // Example: a 307 with a Location returns (307, that URL, 0); a missing or malformed
        // Location makes URL() throw MalformedURLException, which propagates.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return TransportBackend.HttpResponse(
                responseCode,
                URL(httpURLConnection.getHeaderField("Location")),
                0L
            )
        }
        if (responseCode != 200)
            return TransportBackend.HttpResponse(responseCode, null, 0L)
        httpURLConnection.inputStream.use { inputStream ->
            val inputStream2: InputStream =
                if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            // Returning inside use still closes both streams; the wait time is
            // nextRequestWaitMillis from the parsed JSON body.
            inputStream2.use { inputStream3 ->
                return TransportBackend.HttpResponse(
                    responseCode, null,
                    (LogResponse.fromJson(
                        BufferedReader(InputStreamReader(inputStream3))
                    ) as LogResponseValue).nextRequestWaitMillis
                )
            }
        }
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        val fragment: NetworkFragment = target as NetworkFragment
        val companion = NetworkFragment.Companion
        when (key.hashCode()) {
            -1753391056 -> {
                // The equality check keeps another key with the same hash code from passing.
                if (key == "request_message_dialog") {
                    // A missing flag reads as false, so only an explicit true opens the app
                    // settings through exportLauncher.
                    if (bundle.getBoolean("action_message_dialog")) {
                        val launcher = fragment.exportLauncher
                        val activity: FragmentActivity = fragment.requireActivity()
                        (launcher as ResultLauncher<Intent>).openAppSettings(activity)
                    }
                }
            }
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            // Kind 2 reports the Exception held in target to the dispatcher passed in.
            2 -> {
                (value as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(target as Exception)
            }
            else -> {
                val collector: CueCollector = target as CueCollector
                val group: CueGroup = value as CueGroup
                val sample = CueCollector.Sample(
                    group.startTimeUs,
                    collector.encoder.encodeCues(group.cues, group.durationUs)
                )
                // Every sample is stored, but one is output now only when no seek time is set or
                // it starts at or after it. Example: with seekTimeUs 5000000, a group at 4000000
                // is stored only; one at 5000000 is also output.
                collector.samples.add(sample)
                val seekTimeUs = collector.seekTimeUs
                // -9223372036854775807L marks an unset seek time
                if (seekTimeUs == -9223372036854775807L || group.startTimeUs >= seekTimeUs) {
                    collector.output(sample)
                }
            }
        }
    }

    override fun invoke(value: Any) {
        val parameters: PlayerParameters = target as PlayerParameters
        val listener: PlayerEvents.Listener = value as PlayerEvents.Listener
        // The module is registered before the listener passed in is told of the parameters held in
        // target.
        androidx.media3.common.MediaLibraryInfo.registerModule("media3.exoplayer")
        listener.onTrackSelectionParametersChanged(parameters)
    }
}
