/*
 * Bundle callback for PermissionResultHandler's denial path that leaves the result bundle
 * unchanged.
 */
package ui.permission.handlers

import android.os.Bundle

object PermissionResultDeniedBundle : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = Unit /* no-op */
}
