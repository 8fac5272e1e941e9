/*
 * Stand-in access to CameraX's DeferrableSurface fields that the library keeps private but the
 * app's merged callbacks (the surface's termination and close future resolvers) write under the
 * minified names: a the surface's lock, d its termination completer, f its close completer. They
 * read and write the real fields.
 */
package app.events

import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter

private fun field(name: String) =
    DeferrableSurface::class.java.getDeclaredField(name).apply { isAccessible = true }

internal val DeferrableSurface.a: Any
    get() = field("mLock").get(this)!!

internal var DeferrableSurface.d: CallbackToFutureAdapter.Completer<*>?
    get() = field("mTerminationCompleter").get(this) as CallbackToFutureAdapter.Completer<*>?
    set(value) = field("mTerminationCompleter").set(this, value)

internal var DeferrableSurface.f: CallbackToFutureAdapter.Completer<*>?
    get() = field("mCloseCompleter").get(this) as CallbackToFutureAdapter.Completer<*>?
    set(value) = field("mCloseCompleter").set(this, value)
