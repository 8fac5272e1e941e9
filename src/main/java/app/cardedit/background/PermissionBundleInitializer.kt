/*
 * Fills a Bundle's EXTRA_PERMISSION entry with the storage permission kind's string form.
 */
package app.cardedit.background

import android.os.Bundle
import permission.Permission

object PermissionBundleInitializer : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("EXTRA_PERMISSION", Permission.Kind.STORAGE.toString())
    }
}
