package app.card.share

import text.ApiException

/**
 * 카드 데이터 오류 코루틴
 */
val ShowCardErrorCoroutine: suspend CustomizeQrCodeFragment.(ApiException) -> Unit = { exception ->
    exception.message
    showSnackbar(binding.root, exception.message)
}
