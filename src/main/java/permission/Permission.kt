package permission

import android.Manifest
import android.os.Build
import app.model.PermissionViewItem
import com.lanvirix.android.snapcard.R

/**
 * The runtime permissions the permission screen (RequestPermissionActivity with
 * PermissionRequestFragment) asks for. A caller puts a Kind's name under the EXTRA_PERMISSION
 * extra; the screen shows that kind's texts and art and asks for its Android permission.
 */
class Permission private constructor() {

    enum class Kind(val permission: String) {
        CONTACTS(Manifest.permission.READ_CONTACTS),
        CAMERA(Manifest.permission.CAMERA),
        MEDIA(
            if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        ),
        STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        companion object {
            /** The kind written under this name; an unknown name asks for contacts. */
            fun fromName(name: String): Kind = entries.firstOrNull { it.name == name } ?: CONTACTS
        }
    }

    /** No screen is opened with it; the result handler's check for it never matches. */
    object Status

    /** What the permission screen shows for the kind named [name]. */
    fun viewItem(name: String): PermissionViewItem {
        val kind = Kind.fromName(name)
        return when (kind) {
            Kind.CONTACTS -> PermissionViewItem(
                R.drawable.ic_contact_form, R.string.title_request_contact_permission,
                R.string.contact_permission_subtitle, R.drawable.bg_fill, R.string.allow_access,
                true, kind
            )
            Kind.CAMERA -> PermissionViewItem(
                R.drawable.ic_camera_layout, R.string.title_request_camera_permission,
                R.string.camera_permission_subtitle, R.drawable.bg_fill, R.string.allow_access,
                false, kind
            )
            Kind.MEDIA -> PermissionViewItem(
                R.drawable.ic_photo, R.string.title_request_media_permission,
                R.string.media_permission_subtitle, R.drawable.bg_fill, R.string.allow_access,
                false, kind
            )
            Kind.STORAGE -> PermissionViewItem(
                R.drawable.ic_save, R.string.title_request_storage_permission,
                R.string.storage_permission_subtitle, R.drawable.bg_fill, R.string.allow_access,
                false, kind
            )
        }
    }

    companion object {
        val instance = Permission()
    }
}
