/*
 * Lets callers that do not use coroutines reach the privacy sandbox MeasurementManager through
 * Guava ListenableFuture results. The abstract class declares two future-returning operations, and
 * the nested implementation answers them plus four more. Each method starts the matching
 * suspending manager call with async on Dispatchers.Default and hands the Deferred to the imported
 * asListenableFuture adapter. The held manager is the only shared state, and the calls need no
 * particular order.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import app.futures.toListenableFuture as asListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

abstract class MeasurementFutures {
    abstract fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit>

    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>

    /**
     * Each method passes its argument to the manager unchanged, so this class adds no checks of
     * its own.
     */
    class Api33Ext5JavaImpl(private val mMeasurementManager: MeasurementManager) : MeasurementFutures() {
        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            // Every call builds a new CoroutineScope that nothing keeps or cancels, so the
            // returned future is the caller's only handle on the work. async holds any exception
            // in the Deferred instead of throwing it here.
            return CoroutineScope(Dispatchers.Default).async { mMeasurementManager.getMeasurementApiStatus() }.asListenableFuture()
        }

        override fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerTrigger(trigger) }.asListenableFuture()
        }

        fun deleteRegistrationsAsync(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async { mMeasurementManager.deleteRegistrations(deletionRequest) }.asListenableFuture()
        }

        fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit> {
            // A null inputEvent is passed through as it is.
            return CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerSource(attributionSource, inputEvent) }.asListenableFuture()
        }

        fun registerWebSourceAsync(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerWebSource(request) }.asListenableFuture()
        }

        fun registerWebTriggerAsync(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerWebTrigger(request) }.asListenableFuture()
        }
    }
}
