/*
 * Click handler that empties the invite screen's search field, and leaves it untouched when its
 * text is null.
 */
package app.invite.actions

import android.view.View
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ClearSearchAction(
    private val activity: InviteFriendActivity
) : (View) -> Unit {
    override fun invoke(v: View): Unit = with(activity) {
        binding.edtSearch.text?.clear()
    }
}
