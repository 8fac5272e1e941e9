/*
 * Click handler that launches a plain-text send intent carrying the invite link and the phone
 * numbers of selected contacts.
 */
package app.invite.actions

import android.content.Intent
import android.view.View
import com.lanvirix.android.snapcard.ui.network.invite.InviteFriendActivity

class ShareContactsSmsClick(val activity: InviteFriendActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        Intent(Intent.ACTION_SEND).apply {
            val list = activity.contacts.filter { i -> i.isSelected }.toMutableList()
            val listNumber = ArrayList<Any?>(list.size).apply {
                list.forEach {
                    add(it.phone)
                }
            }
            // joinToString separates with ", ": phones 555 and 777 give "555, 777", and no
            // selected contact gives an empty string.
            putExtra("address", listNumber.joinToString())
            putExtra("sms_body", "https://invite.example/")
            type = "text/plain"
            activity.startActivity(this)
        }
    }
}
