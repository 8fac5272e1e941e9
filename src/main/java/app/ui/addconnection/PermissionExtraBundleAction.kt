package app.ui.addconnection

import android.os.Bundle
import permission.Permission

/**
 * Stores the STORAGE kind's name in the bundle under the EXTRA_PERMISSION key.
 */
object PermissionExtraBundleAction : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("EXTRA_PERMISSION", Permission.Kind.STORAGE.toString())
    }
}
