/*
 * Serves four unrelated callback interfaces from one untyped target, and each override casts
 * target to the one type it needs. So an instance works only through the interface that matches
 * its target, and any other override throws ClassCastException. The overrides store a future
 * completer on a SurfaceOutputHandle, follow up a ScanFragment permission result, update log-event
 * tables, and build a k_2 from an h_2.
 */
package app.events2

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.h_2
import androidx.media3.exoplayer.k_2
import app.callbacks3.PeriodSpec
import app.dialog.MessageDialog
import app.ui.util.PermissionUtils
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.ScanFragment
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.ActivityResultCallback
import store.LogEventStore

class CallbackAdapter(@JvmField val target: Any) : 
    CallbackToFutureAdapter.Resolver<Void?>,
    k_2.a_2,
    ActivityResultCallback<Any?>,
    LogEventStore.StoreFunction {

    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Void?>
    ): Any? {
        (target as SurfaceOutputHandle).apply {
            // Only stores the completer; this method never completes the future itself.
            closeCompleter = completer
        }
        // CallbackToFutureAdapter uses the returned value only as a debug label.
        return "SurfaceOutputImpl close future complete"
    }

    override fun onActivityResult(result: Any?) {
        (target as ScanFragment).apply {
            (result as Map<String, Boolean>).run {
                val activity: FragmentActivity = requireActivity()
                // If the permission is granted, launches the picker with a default request;
                // otherwise shows a confirm dialog whose positive button is labelled for going to
                // settings.
                if (PermissionUtils.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    cameraPermissionLauncher.launch(PickVisualMediaRequest())
                } else {
                    val msgDialogTitle = getString(R.string.title_deny_permission_photo)
                    val msgDialogSummary = getString(R.string.desc_deny_permission_photo)
                    val negativeText = getString(R.string.cancel)
                    val positiveText = getString(R.string.go_to_settings)
                    val messageDialog = MessageDialog()
                    val bundle = Bundle()
                    bundle.putString("title", msgDialogTitle)
                    bundle.putString("subtitle", msgDialogSummary)
                    // Stored as the enum ordinal, so the stored number changes if the DialogType
                    // constants are reordered.
                    bundle.putInt("type", MessageDialog.DialogType.CONFIRM_DIALOG.ordinal)
                    bundle.putString("negative_button_text", negativeText)
                    bundle.putString("positive_button_text", positiveText)
                    bundle.putString("action_button_text", null)
                    messageDialog.arguments = bundle
                    messageDialog.show(
                        parentFragmentManager,
                        MessageDialog::class.java.name
                    )

                }
            }
        }
    }
    /**
     * Clears dropped log events and records the current time as the last metrics upload.
     */
    override fun apply(
        dbh: Any?
    ): Any? {
        val store = target as LogEventStore
        val database = dbh as SQLiteDatabase
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        // The timestamp is concatenated into the SQL text, so with now() = 1500 the statement
        // reads SET last_metrics_upload_ms=1500. The delete runs first, and no transaction is
        // opened here.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute()
        return null
    }

    override fun a(
        mediaPeriodId: PeriodSpec,
        positionUs: Long
    ): k_2 {
        return (target as h_2).run {
            // Passes the target's own fields around the given period id and position, in the
            // positional order the k_2 constructor takes them.
            k_2(o, positionUs, p, r.q(),
                F, mediaPeriodId, q)
        }
    }

}
