/*
 * Fills the launch extras for the permission screen by storing the camera permission kind as a
 * string under EXTRA_PERMISSION; it is stateless, so one INSTANCE is shared.
 */
package app.addcontact.card

import android.os.Bundle
import permission.Permission

class PermissionExtraInitializer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("EXTRA_PERMISSION", Permission.Kind.CAMERA.toString())
    }
    
    companion object {
        val INSTANCE: PermissionExtraInitializer = PermissionExtraInitializer()
    }
}
