package ui.permission.handlers

import android.os.Bundle

/**
 * Passed to setResultWithExtras on grant. It adds nothing to the result bundle.
 */
object PermissionResultOkBundle : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = Unit /* no-op */
}
