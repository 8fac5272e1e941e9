package app.signup

import android.os.Bundle
import permissions.Permission

object PermissionExtrasFromBottomAlt : (Bundle) -> Unit {
    /**
     * Writes the same keys and values as PermissionExtrasFromBottom.
     */
    override fun invoke(b: Bundle) {
        b.putString("EXTRA_PERMISSION", Permission.Type.SETUP.toString())
        b.putBoolean("EXTRA_FROM_SETUP", true)
    }
}
