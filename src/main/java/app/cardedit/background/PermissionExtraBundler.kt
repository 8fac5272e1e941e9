/*
 * Fills a launch Bundle with the storage permission kind under EXTRA_PERMISSION.
 */
package app.cardedit.background

import android.os.Bundle
import permission.Permission

object PermissionExtraBundler : (Bundle) -> Unit {
  override fun invoke(bundle: Bundle) {
      bundle.putString(
          "EXTRA_PERMISSION",
          Permission.Kind.STORAGE.toString()
      )
  }
}
