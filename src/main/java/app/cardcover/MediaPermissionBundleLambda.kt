package app.cardcover

import android.os.Bundle
import permission.Permission

// Extras for openActivityFromBottom when opening the permission screen.
internal object MediaPermissionBundleLambda : Function1<Bundle, Unit> {
    override fun invoke(it: Bundle) {
        // The media permission is sent in its string form under the key the permission screen
        // reads.
        it.putString("EXTRA_PERMISSION", Permission.Kind.MEDIA.toString())
    }
}
