/*
 * Fills an intent's extras to request the contacts permission and to mark the request as coming
 * from setup.
 */
package app.auth.flow

import android.os.Bundle
import permission.Permission

/**
 * Permission intent extras lambda
 */
object PermissionIntentExtras : (Bundle) -> Unit {
    override fun invoke(extras: Bundle) {
        extras.putString(
            "EXTRA_PERMISSION",
            Permission.Kind.CONTACTS.toString()
        )
        extras.putBoolean("EXTRA_FROM_SETUP", true)
    }
}
