package permission

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Asks for the runtime permissions added to it on behalf of a fragment and reports whether all
 * were granted. Built while the fragment is being created (a property initializer), so the request
 * can still be registered with it. The fragment is held weakly.
 */
class PermissionRequester(
    private val fragmentRef: WeakReference<out Fragment>,
    // Unused here, as with ContactPermissionController: callers pass null.
    private val settingsLauncher: ActivityResultLauncher<Intent>?,
) {
    private val permissions = linkedSetOf<String>()
    private var onResult: (Boolean) -> Unit = {}

    private val requestLauncher: ActivityResultLauncher<Array<String>>? =
        fragmentRef.get()?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onResult(it.values.all { granted -> granted })
        }

    fun addPermission(kind: Permission.Kind) {
        permissions.add(kind.permission)
    }

    /** Reports once the system has answered for every permission added. */
    fun request(onResult: (Boolean) -> Unit) {
        this.onResult = onResult
        requestLauncher?.launch(permissions.toTypedArray())
    }
}
