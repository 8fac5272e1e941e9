/*
 * Stand-in for the private four-argument Futures.propagateTransform of CameraX
 * (androidx.camera.core.impl.utils.futures.Futures), which ui.callbacks.ResultCallback calls for
 * nonCancellationPropagating without the identity function: the input's result, failure or
 * cancellation is handed to the completer; cancelling the output cancels the input only when
 * propagateCancellation is set.
 */
package ui.callbacks

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

object ResultPropagation {
    fun propagate(
        propagateCancellation: Boolean,
        input: ListenableFuture<*>,
        output: CallbackToFutureAdapter.Completer<Any?>,
        executor: Executor
    ) {
        @Suppress("UNCHECKED_CAST")
        Futures.addCallback(input as ListenableFuture<Any?>, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                try {
                    output.set(result)
                } catch (t: Throwable) {
                    output.setException(t)
                }
            }

            override fun onFailure(t: Throwable) {
                if (t is CancellationException) output.setCancelled() else output.setException(t)
            }
        }, executor)
        if (propagateCancellation) {
            output.addCancellationListener({ input.cancel(true) }, CameraXExecutors.directExecutor())
        }
    }
}
