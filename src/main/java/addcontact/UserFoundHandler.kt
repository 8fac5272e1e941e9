package addcontact

import app.model.Card
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment.Companion.showConnectDialog
import data.network.response.BaseResponse

/**
 * The primary card of the user a phone or e-mail search found: its page opens in the connect
 * dialog, as a username search does.
 */
class UserFoundHandler(private val fragment: AddContactFragment) : suspend (BaseResponse<Card>) -> Unit {
    override suspend fun invoke(response: BaseResponse<Card>) {
        val card = response.data
        fragment.showConnectDialog(card?.uri ?: "", card?.id ?: "")
    }
}
