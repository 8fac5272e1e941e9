package app.card.share

import android.view.View

/**
 * 뒤로가기 처리 핸들러
 */
val BackPressAction: CustomizeQrCodeFragment.(View) -> Unit = {
    activity?.onBackPressedDispatcher?.onBackPressed()
}
