/*
 * Runnable that performs one of five deferred actions chosen by kind, casting target and payload
 * inside each branch: finishing a request, relaying camera availability, starting frame
 * processing, rethrowing a strict-mode violation, or querying purchase history. A kind paired with
 * objects of the wrong types throws ClassCastException when run.
 */
package app.tasks

import billing.PurchaseHistoryClient
import cameracompat.CameraManagerWrapper
import frames.FrameController
import frames.FrameSink
import frames.ProcessorTask
import androidx.fragment.app.strictmode.Violation
import safety.CrashShield
import utils.ThreadChecks
import java.util.ArrayList

class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val request = target as PendingRequest
                val result = payload as RequestResult
                with(request.registry) {
                    // The request leaves both collections under the registry lock before its
                    // result is delivered, so it is no longer listed when complete and the
                    // listener run.
                    synchronized(lock) {
                        pending.remove(request)
                        active.remove(request)
                    }
                }
                request.complete(result)
                request.listener.onComplete(result)
            }
            1 -> {
                val observer = target as CameraManagerWrapper.CameraAvailabilityListener
                val cameraId = payload as String
                observer.listener.onCameraAvailable(cameraId)
            }
            2 -> {
                val sink = target as FrameSink
                val frame = payload as androidx.camera.core.d_2
                val controller = sink.controller as FrameController
                ThreadChecks.assertMainThread()
                // Must run on the main thread; a released controller is left alone, otherwise it
                // is started and prepared before the frame is queued on the processor's executor.
                if (!controller.released) {
                    controller.start()
                    controller.prepare()
                    val processor = controller.processor
                    processor.executor().execute(ProcessorTask(processor, frame, 0))
                }
            }
            // Rethrows the violation on whichever thread runs this task.
            3 -> throw payload as Violation
            else -> {
                val registry = target as PurchaseHistoryClient
                val block = payload as Runnable
                if (!CrashShield.isDisabled(PurchaseHistoryClient::class.java)) {
                    try {
                        // Copying items into a new ArrayList gives the query a snapshot rather
                        // than the live list.
                        registry.queryItems(ArrayList(registry.items), block)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, PurchaseHistoryClient::class.java)
                    }
                }
            }
        }
    }
}
