package permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Asks for one runtime permission on behalf of a fragment and reports whether it is granted.
 * Built while the fragment is being created (a property initializer), so the permission request
 * can still be registered with it. The fragment is held weakly.
 */
class ContactPermissionController(
    private val fragmentRef: WeakReference<out Fragment>,
    // Unused: the screens open the settings page with their own launcher and pass null.
    private val settingsLauncher: ActivityResultLauncher<Intent>?,
) {
    private var permission: String = Manifest.permission.READ_CONTACTS
    private var onResult: (Boolean) -> Unit = {}

    private val requestLauncher: ActivityResultLauncher<String>? =
        fragmentRef.get()?.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onResult(it)
        }

    fun setPermission(permission: String) {
        this.permission = permission
    }

    /** Reports at once when the permission is already granted, else after the system asks. */
    fun request(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
        requestLauncher?.launch(permission)
    }

    /** Back from the app's settings page: reports whether the permission is granted now. */
    fun processFromActivityResult(result: ActivityResult) {
        val context = fragmentRef.get()?.context ?: return
        onResult(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
    }
}
