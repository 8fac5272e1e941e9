/*
 * Writes the media permission kind's string form into a bundle's EXTRA_PERMISSION entry.
 */
package app.ui.cardlayout

import android.os.Bundle
import permission.Permission

object PermissionExtraInitializer : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putString("EXTRA_PERMISSION", Permission.Kind.MEDIA.toString())
    }
}
