/*
 * After a successful delete, this marks the host CardAddContentActivity as saved, flags that it
 * has a result, records the deleted id and then goes back. The flags are set before the back
 * press, and the response itself is not read.
 */
package app.cardadd.header

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import data.network.response.BaseResponse

suspend fun CardAddHeaderFragment.deleteCardContentCoroutine(response: BaseResponse<*>) {

    (activity as? CardAddContentActivity)?.hasUnsavedChanges = false
    (activity as? CardAddContentActivity)?.hasResult = true
    (activity as? CardAddContentActivity)?.deletedCardId = cardContent?.id.toString()

    activity?.onBackPressedDispatcher?.onBackPressed()
}
