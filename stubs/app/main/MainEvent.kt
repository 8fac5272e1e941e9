/*
 * Stand-in for kotlinx-coroutines-android's HandlerContext (internal to that library), the
 * dispatcher app.main.MainHandler builds for the main looper: MainEvent(handler, name,
 * invokeImmediately) gives the library's public dispatcher over that handler, its immediate form
 * when invokeImmediately is set.
 */
package app.main

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

fun MainEvent(handler: Handler, name: String?, invokeImmediately: Boolean): HandlerDispatcher {
    val dispatcher = handler.asCoroutineDispatcher(name)
    return if (invokeImmediately) dispatcher.immediate else dispatcher
}
