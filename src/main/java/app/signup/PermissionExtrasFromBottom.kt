/*
 * Fills a Bundle with the contacts permission kind as a string and a true from-setup flag.
 */
package app.signup

import android.os.Bundle
import permission.Permission

object PermissionExtrasFromBottom : (Bundle) -> Unit {
    override fun invoke(b: Bundle) {
        b.putString("EXTRA_PERMISSION", Permission.Kind.CONTACTS.toString())
        b.putBoolean("EXTRA_FROM_SETUP", true)
    }
}
