/*
 * Gathers six unrelated callbacks behind two untyped fields, owner and arg, which each method
 * casts to the types it needs. onFragmentResult does the same as
 * FragmentResultCallback.onFragmentResult: it reloads the card, re-enables the group and marks
 * unsaved changes. The fetch continuation records a status code after a remote config fetch, and
 * the future resolver hands its completer to a capture stage callback.
 */
package app.callbacks4

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.ui.binding.ListSectionBinding
import app.capture.CapturePipeline.Session
import app.capture.Result
import app.errors.ThrottledException
import androidx.fragment.app.FragmentResultListener
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import app.render.Renderer
import app.render.Slave
import app.stages.CaptureStage
import app.sync.Syncer
import app.runner.TaskRunner
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import datastore.EventRegistry.ResultListener
import java.io.File
import java.util.Date

class TaskCallback(@JvmField val owner: Any?, @JvmField val arg: Any?) : ResultListener,
    TaskRunner.Listener, CallbackToFutureAdapter.Resolver<Any?>, FragmentResultListener, CriticalSection<Any?>,
    Continuation<Any?, Any?> {

    override fun onFileReady(file: File) {
        val value = owner as Slave.Builder
        val renderer = arg as Renderer
        // Both fields are set before onReady runs, so the callback sees the renderer and the file;
        // a null onReady is skipped.
        value.renderer = renderer
        value.file = file
        value.onReady?.run()
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = owner as CardEditSocialFragment
        val binding = arg as ListSectionBinding
        fragment.requestCardDetail()
        binding.group.isEnabled = true
        (fragment.activity as? CardEditSocialActivity)?.hasUnsavedChanges = true
    }

    override fun then(updateData: Task<Any?>): Any? {
        val remoteConfigUpdateFinished = owner as ConfigFetchHandler
        val date = arg as Date
        // Records the outcome of the fetch: -1 on success, 2 when throttled, 1 on any other failure
        if (updateData.isSuccessful) {
            val metadataClient = remoteConfigUpdateFinished.g
            // Each write happens while holding the monitor of the metadata client's b field.
            synchronized(metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status",
                    -1
                ).putLong("last_fetch_time_in_millis", date.time).apply()
            }
        } else {
            val exception = updateData.exception
            if (exception != null) {
                if (exception is ThrottledException) {
                    val metadataClient = remoteConfigUpdateFinished.g
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status",
                            2
                        ).apply()
                    }
                } else {
                    val metadataClient = remoteConfigUpdateFinished.g
                    synchronized(metadataClient.b) {
                        metadataClient.a.edit().putInt("last_fetch_status",
                            1
                        ).apply()
                    }
                }
            }
        }
        // Returns the input task itself, so the continuation's result is that task.
        return updateData
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val captureSession = owner as Session
        val listener = arg as CaptureStage.Callback
        // The completer is handed on wrapped in Result, so whoever holds it settles the future;
        // the returned string is the future's debug tag.
        listener.accept(Result(completer))
        return "submitStillCapture"
    }

    override fun execute(): Any? {
        val syncer = owner as Syncer
        val workItems = arg as Iterable<*>
        // All work items go to the store in one saveAll call; null is returned because the section
        // yields no value.
        syncer.store.saveAll(workItems)
        return null
    }

    override fun invoke(listener: Any?) {
        (listener as Callbacks).onTaskEvent()
    }
}
