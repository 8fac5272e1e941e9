package app.editcontent

import android.os.Bundle

/**
 * A shared no-op for callers that require a bundle-filling callback.
 */
object EmptyBundleAction : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // The result carries no extras.
    }
}
