package app.auth.flow

import android.os.Bundle
import permission.Permission

// Extras for openActivityFromBottom when the permission screen is opened from setup.
internal object OpenPermissionBundleLambda : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        // The camera permission is sent in its string form, and the flag marks that setup opened
        // the screen.
        it.putString("EXTRA_PERMISSION", Permission.Kind.CAMERA.toString())
        it.putBoolean("EXTRA_FROM_SETUP", true)
    }
}
