package ui.permission.handlers

import android.view.View
import com.lanvirix.android.snapcard.app.ui.util.overrideExit
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment

class PermissionDismissClick(private val f: PermissionRequestFragment) : (View) -> Unit {

    /**
     * Closes through the back dispatcher, then calls overrideExit, unlike PermissionCancelClick.
     */
    override fun invoke(v: View) {
        f.activity?.onBackPressedDispatcher?.onBackPressed()
        f.activity?.overrideExit()
    }
}
