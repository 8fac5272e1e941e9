/*
 * Asks the pay client to save a wallet pass from a response's JWT token, and does nothing when no
 * availability checker can be obtained for the fragment's activity.
 */
package app.cardshare.ui

import app.model.CardWalletToken
import app.ui.PayAvailabilityChecker
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment
import data.network.response.BaseResponse

class AddCardToWalletCoroutine(
    private val data: BaseResponse<*>,
    private val fragment: ShareCardFragment
) {

    fun addCardToWallet() {
        val activity = fragment.requireActivity()
        val checker = PayAvailabilityChecker.instance(activity)
        if (checker != null) {
            // A payload that is neither null nor a CardWalletToken makes this cast throw; a
            // missing model or token falls back to "".
            val model = data.data as CardWalletToken?
            val token = model?.token ?: ""
            checker.payClient?.savePassesJwt(token, checker.activity, checker.requestCode)
        }
    }

}
