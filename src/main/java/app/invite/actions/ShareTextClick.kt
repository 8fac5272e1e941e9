package app.invite.actions

import android.content.Intent
import android.view.View
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ShareTextClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The link is passed under the "sms_body" key, and under Intent.EXTRA_TEXT for other targets.
            putExtra("sms_body","https://invite.example/")
            putExtra(Intent.EXTRA_TEXT, "https://invite.example/")
            activity.startActivity(this)
        }

    }
}
