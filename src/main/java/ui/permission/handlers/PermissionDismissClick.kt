package ui.permission.handlers

import android.view.View
import app.ui.util.overrideExitRight
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment

class PermissionDismissClick(private val f: PermissionRequestFragment) : (View) -> Unit {

    /**
     * Closes through the back dispatcher, then calls overrideExitRight, unlike PermissionCancelClick.
     */
    override fun invoke(v: View) {
        f.activity?.onBackPressedDispatcher?.onBackPressed()
        f.activity?.overrideExitRight()
    }
}
