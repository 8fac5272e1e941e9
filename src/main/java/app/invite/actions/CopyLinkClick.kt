/*
 * Click handler that puts the fixed invite link on the system clipboard, labelled with the app
 * name.
 */
package app.invite.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class CopyLinkClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val clipboard =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(activity.getString(R.string.app_name), "https://invite.example/")
        // Replaces whatever primary clip the clipboard held before; no confirmation is shown here.
        clipboard.setPrimaryClip(clip)
    }
}
