/*
 * Two identical bundle fillers each write the contacts permission kind as a string plus a
 * from-setup flag. ContactPermissionHandler passes PermissionBundle when opening the permission
 * screen.
 */
package app.signup

import android.os.Bundle
import permission.Permission

object PermissionBundle : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.run {
            putString("EXTRA_PERMISSION", Permission.Kind.CONTACTS.toString())
            putBoolean("EXTRA_FROM_SETUP", true)
        }
    }

}

object SetupPermissionBundle : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        p1.run {
            putString("EXTRA_PERMISSION", Permission.Kind.CONTACTS.toString())
            putBoolean("EXTRA_FROM_SETUP", true)
        }
    }

}
