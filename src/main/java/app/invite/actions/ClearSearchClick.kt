/*
 * Resets search: clears and unfocuses the field, shows the social group, hides cancel and
 * empty-search views, then dismisses the keyboard.
 */
package app.invite.actions

import android.view.View
import app.ui.util.setGone
import app.ui.util.hideSoftKeyboard
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ClearSearchClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(element: View) {
        val mBinding = activity.binding
        // Clears the Editable in place; skipped when text is null.
        mBinding.edtSearch.text?.clear()
        mBinding.edtSearch.clearFocus()
        mBinding.groupSocial.setVisible()
        mBinding.tvCancel.setGone()
        mBinding.groupEmptySearch.setGone()
        activity.hideSoftKeyboard(mBinding.edtSearch)
    }
}
