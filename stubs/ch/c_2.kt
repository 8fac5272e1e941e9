/*
 * Stand-ins for Crashlytics' native-component proxy (firebase-crashlytics is not in the build)
 * under the minified names app.events.DelayedActivityHandler uses: c_2 holds (b) the native
 * component once its provider is available; a_2 is the component.
 */
package ch

import java.util.concurrent.atomic.AtomicReference

interface a_2

class c_2 {
    @JvmField val b = AtomicReference<a_2?>(null)
}
