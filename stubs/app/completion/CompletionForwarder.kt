/*
 * Stand-in for the completion handler of androidx's internal Deferred.asListenableFuture (copied by
 * the app as app.futures.toListenableFuture through app.callbacks4.PurchaseResponseHandler): when the
 * job ends it passes the outcome to the future's completer. The library keeps it internal.
 */
package app.completion

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

class CompletionForwarder(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val job: Job,
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        when (cause) {
            null -> completer.set((job as? Deferred<*>)?.getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
