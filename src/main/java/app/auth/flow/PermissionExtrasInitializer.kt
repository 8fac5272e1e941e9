package app.auth.flow

import android.os.Bundle
import permission.Permission

/**
 * Fills the extras for the permission request screen opened from setup.
 */
internal object PermissionExtrasInitializer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // The Type's toString text is sent, so the receiving screen must parse that same form.
        bundle.putString("EXTRA_PERMISSION", Permission.Kind.CONTACTS.toString())
        bundle.putBoolean("EXTRA_FROM_SETUP", true)
    }
}
