package app.fragment

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.ui.util.Permission

/**
 * Asks for a runtime permission on behalf of a fragment. It is built with the fragment, so its
 * launcher is registered before the fragment is created; the listener set after a request is told
 * whether the permission was granted.
 */
class SecondaryFragmentRef(fragment: Fragment) {
    private var resultListener: (Boolean) -> Unit = {}

    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { resultListener(it) }

    fun requestPermission(kind: Permission.Kind) = permissionLauncher.launch(kind.permission)

    fun setResultListener(listener: (Boolean) -> Unit) {
        resultListener = listener
    }
}
