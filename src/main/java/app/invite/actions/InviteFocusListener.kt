/*
 * Swaps the invite screen between search mode and its normal layout as the search field gains or
 * loses focus. Gaining focus hides the social group and shows cancel and clear, and losing focus
 * reverses this.
 */
package app.invite.actions

import android.view.View
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class InviteFocusListener(
    private val activity: InviteFriendActivity
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) = with(activity) {
        if (hasFocus) {
            binding.groupSocial.setGone()
            binding.tvCancel.setVisible()
            binding.imgClear.setVisible()
        } else {
            binding.groupSocial.setVisible()
            binding.imgClear.setInvisible()
            binding.tvCancel.setGone()
        }
    }
}
