/*
 * Click handler that reads the permission name from the fragment's ARG_PERMISSION argument, maps
 * it to a permission, and starts the request with PermissionResultHandler receiving the outcome.
 */
package ui.permission.handlers

import android.view.View
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment
import permission.Permission

class PermissionRequestClick(private val f: PermissionRequestFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        f.permissionChecker.setPermission(
            Permission.Kind
                .fromName(f.arguments?.getString("ARG_PERMISSION").orEmpty())
                .permission
        )
        f.permissionChecker.request(PermissionResultHandler(f))
    }
}
