package app.ui.addconnection

import android.os.Bundle
import app.permission.Permission

/**
 * Stores Permission.Item's string form in the bundle under the EXTRA_PERMISSION key.
 */
object PermissionExtraBundleAction : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("EXTRA_PERMISSION", Permission.Item.toString())
    }
}
