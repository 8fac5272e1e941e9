/*
 * Stand-in for the library callback that receives a saved Bundle to restore from; the app's merged
 * callback app.tasks.ListenerAdapter implements it. The library it came from is not served.
 */
package bundles

import android.os.Bundle

interface BundleHandler {
    fun restoreState(bundle: Bundle)
}
