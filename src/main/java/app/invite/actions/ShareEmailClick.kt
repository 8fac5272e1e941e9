/*
 * Click handler that starts an email-type send with a fixed subject and a body built from the
 * mail_content string and a card link.
 */
package app.invite.actions

import android.content.Intent
import android.view.View
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ShareEmailClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.mail_subject))
            // The card link is the invite base URL followed directly by the extra_card_uri value
            // from the intent that started the activity.
            putExtra(
                Intent.EXTRA_TEXT,
                activity.getString(
                    R.string.mail_content,
                    "https://invite.example/" + activity.intent.getStringExtra("extra_card_uri")
                )
            )
        }.let { activity.startActivity(it) }

    }
}
