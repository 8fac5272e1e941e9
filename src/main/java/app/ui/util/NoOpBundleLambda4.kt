/*
 * Empty bundle callback; launchActivityForResultWithDefaults passes it, so extras stay empty.
 */
package app.ui.util

import android.os.Bundle

object NoOpBundleLambda4 : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
    }
}
