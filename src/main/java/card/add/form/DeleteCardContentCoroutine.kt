package card.add.form

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import data.network.response.BaseResponse

internal fun CardAddFormFragment.deleteCardContentCoroutine(response: BaseResponse<*>) {
        (activity as? CardAddContentActivity)?.hasUnsavedChanges = false
        (activity as? CardAddContentActivity)?.hasResult = true
        (activity as? CardAddContentActivity)?.deletedCardId = cardContent?.id.toString()
        // Flags are set first so they are in place when back is dispatched.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
