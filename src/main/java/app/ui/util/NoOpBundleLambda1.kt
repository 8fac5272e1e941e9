package app.ui.util

import android.os.Bundle

/**
 * Default for startActivityWithDefaults, so the launched Intent gets an empty bundle.
 */
object NoOpBundleLambda1 : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
    }
}
