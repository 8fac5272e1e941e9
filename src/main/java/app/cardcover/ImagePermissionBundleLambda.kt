package app.cardcover

import android.os.Bundle
import permission.Permission

// Extras for openActivityFromBottom when opening the permission screen.
internal object ImagePermissionBundleLambda : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        // The image permission is sent in its string form under the key the permission screen
        // reads.
        it.putString("EXTRA_PERMISSION", Permission.Kind.CAMERA.toString())
    }
}
