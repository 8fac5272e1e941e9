/*
 * Click handler that shares the invite link as plain text through the system share chooser, titled
 * with the app name.
 */
package app.invite.actions

import android.content.Intent
import android.view.View
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ShareChooserClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "https://invite.example/")
            type = "text/plain"
        }
        // The chooser shows the app picker on each tap instead of a remembered default app.
        val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.app_name))
        activity.startActivity(shareIntent)
    }
}
