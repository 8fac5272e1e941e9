/*
 * Stand-in for the receiving end of a CallbackToFutureAdapter future under the name the app's
 * merged app.tasks.DeferredTask (kind 0) uses: complete() sets the future's value; of() wraps a
 * completer.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

object FutureAdapter {
    fun interface ResultSink {
        fun complete(value: Any?)
    }

    fun of(completer: CallbackToFutureAdapter.Completer<Any?>): ResultSink = ResultSink { completer.set(it) }
}
