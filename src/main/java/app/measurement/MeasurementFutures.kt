package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import app.futures.b_2
import u5.DeletionRequest
import u5.MeasurementManager
import u5.WebSourceRequest
import u5.WebTriggerRequest

/**
 * Future-returning wrapper over the measurement manager; every subclass must supply only trigger
 * registration and the API status.
 */
abstract class MeasurementFutures {
    abstract fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit>

    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>

    /**
     * Each call builds a new CoroutineScope, so no caller lifecycle cancels the work once it has
     * started.
     */
    class Api33Ext5JavaImpl(private val mMeasurementManager: MeasurementManager) : MeasurementFutures() {
        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            // The status comes back as the manager's Int unchanged.
            return b_2.a(CoroutineScope(Dispatchers.Default).async { mMeasurementManager.getMeasurementApiStatus() })
        }

        override fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit> {
            return b_2.a(CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerTrigger(trigger) })
        }

        // These four calls exist only on this class, not on the abstract type.
        fun deleteRegistrationsAsync(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
            return b_2.a(CoroutineScope(Dispatchers.Default).async { mMeasurementManager.deleteRegistrations(deletionRequest) })
        }

        fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Unit> {
            return b_2.a(CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerSource(attributionSource, inputEvent) })
        }

        fun registerWebSourceAsync(request: WebSourceRequest): ListenableFuture<Unit> {
            return b_2.a(CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerWebSource(request) })
        }

        fun registerWebTriggerAsync(request: WebTriggerRequest): ListenableFuture<Unit> {
            return b_2.a(CoroutineScope(Dispatchers.Default).async { mMeasurementManager.registerWebTrigger(request) })
        }
    }
}
