/*
 * Adapts four callback interfaces onto one target: a capture-session start step, activity results,
 * a fragment result and a player listener event. The apply step moves a processing capture session
 * from SESSION_INITIALIZED to ON_CAPTURE_SESSION_STARTED. It then replays any session config and
 * capture requests that were queued before the start. Only onActivityResult uses kind; the other
 * overrides cast target to a single fixed type, so a mismatched target throws ClassCastException.
 */
package app.tasks

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultCallback
import app.ui.util.saveBitmapToCache
import android.util.Log as Logger
import androidx.camera.core.impl.DeferrableSurface as CameraSurface
import androidx.camera.core.impl.SessionProcessorSurface
import app.cardadd.header.CardAddHeaderFragment
import app.ui.editconnection.EditConnectionFragment
import androidx.fragment.app.FragmentResultListener as FragmentResultHandler
import androidx.arch.core.util.Function
import app.cardedit.background.ClassicLayoutBackgroundFragment
import androidx.media3.common.util.ListenerSet as ListenerList
import playback.PlaybackSnapshot
import androidx.media3.common.Player as PlayerEvents
import androidx.core.util.Preconditions as Checks

/**
 * Callback that forwards to [target]; [kind] picks the handler where one interface serves several callers.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int
) : Function<Any?, Any?>, ListenerList.Event<Any?>, FragmentResultHandler, ActivityResultCallback<Any?> {
    /**
     * The Void input is ignored. The state check makes a second run, or a run from any other
     * state, fail with IllegalArgumentException before anything is changed.
     */
    override fun apply(input: Any?): Any? {
        val h = target as ProcessingCaptureSession; val v = input as Void?
        val captureSession = h.captureSession
        Checks.checkArgument(
            h.state == ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED,
            "Invalid state state:" + h.state
        )
        val surfaces = h.openedConfig.getSurfaces()
        val processorSurfaces = ArrayList<SessionProcessorSurface>()
        // Every opened surface must be a SessionProcessorSurface. One plain surface aborts the
        // start with IllegalArgumentException before requestProcessor is assigned.
        for (surface: CameraSurface in surfaces) {
            Checks.checkArgument(surface is SessionProcessorSurface, "Surface must be SessionProcessorSurface")
            processorSurfaces.add(surface as SessionProcessorSurface)
        }

        // requestProcessor is assigned before onCaptureSessionStart is called and before the state
        // changes.
        h.requestProcessor = RequestProcessor(captureSession, processorSurfaces)
        Logger.isLoggable("ProcessingCaptureSession", 3)
        h.sessionProcessor.onCaptureSessionStart()
        h.state = ProcessingCaptureSession.ProcessorState.ON_CAPTURE_SESSION_STARTED
        val sessionConfig = h.sessionConfig
        // A session config and capture requests saved before this point are replayed now.
        // pendingCaptureConfigs is then cleared so those requests are issued only once.
        if (sessionConfig != null) {
            h.setSessionConfig(sessionConfig)
        }

        if (h.pendingCaptureConfigs != null) {
            h.issueCaptureRequests(h.pendingCaptureConfigs)
            h.pendingCaptureConfigs = null
        }

        return null
    }

    override fun onActivityResult(input: Any?) {
        // Kind 3 takes the camera thumbnail from the result's data extra, saves it to cache at
        // quality 80 and passes the returned Uri to cropping. A missing bitmap or a null Uri skips
        // cropping. Other kinds open the media picker after an OK result.
        when (kind) {
            3 -> { val frag = target as ClassicLayoutBackgroundFragment; val result = input as LaunchResult
                if (result.resultCode == -1) {
                    val data = result.data
                    var finalUri: Uri? = null
                    val bitmap = data?.extras?.get("data") as Bitmap?
                    if (bitmap != null) {
                        val context = frag.requireContext()
                        val quality = 80
                        finalUri = bitmap.saveBitmapToCache(context, quality)
                    }
                    if (finalUri != null) {
                        frag.startCropImage(finalUri!!)
                    }
                } }
            else -> { val frag = target as EditConnectionFragment; val result = input as LaunchResult
                if (result.resultCode == -1) {
                    frag.imagePickerLauncher.launch(PickVisualMediaRequest())
                } }
        }
    }

    /**
     * Copies the ARG_TEXT_SIZE string into the heading view. A missing key gives null, which is
     * passed to setText unchanged.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val frag = target as CardAddHeaderFragment
        val text = bundle.getString("ARG_TEXT_SIZE")
        frag.binding.tvHeading.setText(text)
    }

    override fun invoke(arg: Any) {
        val h = target as PlaybackSnapshot; val listener = arg as PlayerEvents.Listener
        val connectorStatus = h.isLoading
        // onLoadingChanged and then onIsLoadingChanged receive the current flag.
        listener.onLoadingChanged(connectorStatus)
        listener.onIsLoadingChanged(h.isLoading)
    }

}
