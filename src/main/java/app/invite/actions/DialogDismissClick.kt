/*
 * Click handler that sends the tap through the activity's back-press dispatcher, like a back
 * press.
 */
package app.invite.actions

import android.view.View
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class DialogDismissClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
