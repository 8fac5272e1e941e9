/*
 * Wraps this Deferred in a ListenableFuture: CallbackToFutureAdapter hands its completer to a
 * PurchaseResponseHandler built from the Deferred and a label.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.callbacks4.PurchaseResponseHandler
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.toListenableFuture(): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture(
        PurchaseResponseHandler(this, "Deferred.asListenableFuture")
    ) as ListenableFuture<T>
}
