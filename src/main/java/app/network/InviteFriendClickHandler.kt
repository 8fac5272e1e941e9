/*
 * On click, opens InviteFriendActivity from the fragment's activity through
 * startActivityWithExtrasSlideUp, passing a CardUriBundleWriter built from the fragment. No result
 * launcher is involved.
 */
package app.network

import android.view.View
import app.ui.util.startActivityWithExtrasSlideUp
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

internal class InviteFriendClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.requireActivity().startActivityWithExtrasSlideUp(
            InviteFriendActivity::class.java,
            CardUriBundleWriter(fragment)
        )
    }
}
