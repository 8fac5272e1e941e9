package app.signup

import android.os.Bundle
import permissions.Permission

object PermissionExtrasFromBottom : (Bundle) -> Unit {
    /**
     * Marks the setup flow and overwrites any values already under these keys.
     */
    override fun invoke(b: Bundle) {
        b.putString("EXTRA_PERMISSION", Permission.Type.SETUP.toString())
        b.putBoolean("EXTRA_FROM_SETUP", true)
    }
}
