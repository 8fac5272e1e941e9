/*
 * Runnable that runs one of five deferred actions, chosen by kind when run: reporting whether a
 * capture session is attached, forwarding a configure failure, handing a surface to a sink,
 * updating a flag store, or logging an analytics event. Both target and payload are untyped and
 * are cast inside each branch, so a caller must pair each kind with matching objects or run throws
 * ClassCastException.
 */
package app.tasks

import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.view.Surface
import app.appid.EventLogger
import callbacks2.SurfaceOutcome
import callbacks2.TestModelHolder
import cameracompat.SessionCallbacks
import events.EventConfig
import futures.FutureAdapter
import gatekeeper.FlagStore
import reporting.EventReporter
import safety.CrashShield
import sdk.SdkContext
import sinks.SurfaceSink

class DeferredTask(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val manager = target as CaptureHost
                val listener = payload as FutureAdapter.ResultSink
                val parent = manager.session
                // Completes with false when there is no session, and with true only when the
                // session's key is found in attachedIds.
                listener.complete(
                    parent != null && manager.attachedIds.isAttached(CaptureHost.keyOf(parent)),
                )
            }
            1 -> {
                val forwarder = target as SessionCallbacks.StateCallback
                val session = payload as CameraCaptureSession
                forwarder.callback.onConfigureFailed(session)
            }
            2 -> {
                val controller = target as SurfaceSink
                val surface = payload as Surface
                val output = TestModelHolder.MODE
                controller.accept(SurfaceOutcome(4, surface))
            }
            3 -> {
                val updater = target as FlagStore.Updater
                val enabledValue = payload as String
                val level = EventConfig.LEVEL
                updater.store.update(enabledValue)
            }
            else -> {
                val event = target as String
                val extras = payload as Bundle
                // When CrashShield has disabled EventReporter the event is dropped; otherwise any
                // throwable from building the logger or logging goes to CrashShield instead of
                // escaping run.
                if (!CrashShield.isDisabled(EventReporter::class.java)) {
                    try {
                        val context = SdkContext.applicationContext()
                        EventLogger(context, null).logEvent(event, extras)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, EventReporter::class.java)
                    }
                }
            }
        }
    }
}
