/*
 * Adapts one target object to several callback interfaces; each method casts target and its
 * argument to the types its path needs, and every effect lands on the target. Only
 * onActivityResult reads kind, choosing ThumbnailFragment for 3 and CoverBannerFragment otherwise.
 */
package app.tasks

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult as ResultData
import analytics.BundleForwarder
import bundles.BundleHandler
import cameracontrol.CaptureOptionsControl
import app.cardcover.CoverBannerFragment
import app.ui.cardlayout.ThumbnailFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import androidx.fragment.app.FragmentResultListener as ResultListener
import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import androidx.media3.common.util.ListenerSet
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped as DroppedEvents
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore as EventStore
import playback.PlaybackSnapshot as PlaybackState
import androidx.media3.common.Player as PlayerEvents
import com.google.android.datatransport.Encoding

class ListenerAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    SessionTask.Action, FutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any?>, ActivityResultCallback<Any?>,
    ResultListener, app.eventstore.CursorFunction,
    BundleHandler {

    /**
     * The bundle is passed on unread to the forwarder's delegate.
     */
    override fun restoreState(bundle: Bundle) {
        (target as BundleForwarder).delegate.handle(bundle)
    }

    // Marks every event in the cursor as dropped after reaching the retry limit
    override fun apply(value: Any?): Any? {
        val store: EventStore = target as EventStore
        val cursor: Cursor = value as Cursor
        val encoding: Encoding = Encoding.of("proto")
        // Rows are read from the cursor's current position onward, and an empty cursor records
        // nothing; column 0 is widened to Long and column 1 may be null.
        while (cursor.moveToNext()) {
            val i: Int = cursor.getInt(0)
            val string: String? = cursor.getString(1)
            store.recordLogEventDropped(i.toLong(), DroppedEvents.Reason.MAX_RETRIES_REACHED, string)
        }
        return null
    }

    override fun invoke(value: Any) {
        val state: PlaybackState = target as PlaybackState
        val listener: PlayerEvents.Listener = value as PlayerEvents.Listener
        androidx.media3.common.MediaLibraryInfo.registerModule("media3.exoplayer")
        // The snapshot's play-when-ready flag and its reason are sent together, after the module
        // is registered.
        listener.onPlayWhenReadyChanged(state.playWhenReady, state.playWhenReadyReason)
    }

    override fun closeIfOpened() {
        val session: CaptureSession = target as CaptureSession
        // Holding session.lock keeps the OPENED check and the config apply from interleaving with
        // other holders of that lock; any other state is a no-op.
        synchronized(session.lock) {
            if (session.state == CaptureSession.State.OPENED)
                session.applyConfig(session.sessionConfig)
            else
                Unit
        }
    }

    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any {
        val control = target as CaptureOptionsControl
        // The completer goes to DeferredRunnable on the control's executor and is not completed
        // here; the returned string is only the future's debug label.
        control.executor.execute(DeferredRunnable(control, completer, 1))
        return "addCaptureRequestOptions"
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        val fragment = target as AddConnectionFragment
        val companion = AddConnectionFragment.Companion
        when (key.hashCode()) {
            54483715 -> {
                if (key == "REQUEST_SELECT_COUNTRY") {
                    // Missing extras become empty strings so the prefix never shows null; the flag
                    // comes first and the code second in the format arguments.
                    val string = bundle.getString("code_country_flag")
                    val string2 = string ?: ""
                    val string3 = bundle.getString("code_country")
                    val string4 = string3 ?: ""
                    fragment.binding.tvCodeNumber
                        .setText(fragment.getString(R.string.prefix_country_code, string2, string4))
                }
            }
        }
    }

    override fun onActivityResult(value: Any?) {
        when (kind) {
            3 -> {
                val fragment = target as ThumbnailFragment
                val result: ResultData = value as ResultData
                val companion = ThumbnailFragment.Companion
                // Only an OK result (-1) launches the camera capture intent through
                // takePictureLauncher.
                if (result.resultCode == -1) {
                    val imageCaptureIntent: Intent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    fragment.takePictureLauncher.launch(imageCaptureIntent)
                }
            }

            else -> {
                val fragment = target as CoverBannerFragment
                val uri = value as Uri?
                val companion = CoverBannerFragment.Companion
                // A null Uri means nothing was picked, so the crop screen opens only for a real
                // selection.
                if (uri != null)
                    fragment.launchCropActivity(uri)
            }
        }
    }
}
