/*
 * A bundle callback that adds nothing, so the bundle stays unchanged.
 */
package app.ui.util

import android.os.Bundle

object NoOpBundleLambda2 : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
    }
}
