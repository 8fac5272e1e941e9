/*
 * Stand-in for the library holder that passes a restored Bundle on to its delegate (read by the
 * app's merged callback app.tasks.ListenerAdapter). The library it came from is not served.
 */
package analytics

import android.os.Bundle

class BundleForwarder(val delegate: Delegate) {

    /** Receives the Bundle being restored. */
    fun interface Delegate {
        fun handle(bundle: Bundle)
    }
}
