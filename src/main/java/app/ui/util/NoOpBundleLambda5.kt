/*
 * Empty bundle callback; finishWithResultOk passes it, so the result carries no extras.
 */
package app.ui.util

import android.os.Bundle

object NoOpBundleLambda5 : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
    }
}
