/*
 * Click handler that closes the permission screen through the activity's back dispatcher, setting
 * no result first.
 */
package ui.permission.handlers

import android.view.View
import com.lanvirix.android.snapcard.ui.permission.PermissionRequestFragment

class PermissionCancelClick(private val f: PermissionRequestFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        f.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
