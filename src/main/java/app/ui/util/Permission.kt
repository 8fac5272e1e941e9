package app.ui.util

import android.Manifest

/**
 * The runtime permissions a screen asks for in place, by kind.
 */
object Permission {
    enum class Kind(val permission: String) {
        CONTACTS(Manifest.permission.READ_CONTACTS)
    }
}
