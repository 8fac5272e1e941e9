package app.card.share

import app.model.Card
import app.model.Image2
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import text.ApiException

/**
 * The card is saved (`PUT cards/{id}`): the saved card goes to the view model, whose observer
 * marks the changes saved, tells the share screen to reload and closes this screen.
 */
class SaveCardSuccessCoroutine(private val fragment: CustomizeQrCodeFragment) : suspend (BaseResponse<Card>) -> Unit {
    override suspend fun invoke(response: BaseResponse<Card>) {
        fragment.viewModel.savedCard.value = response.data
    }
}

/**
 * The picked photo is uploaded (`POST uploads`): it becomes the QR's centre photo, then
 * [afterUpload] saves the card.
 */
class QrUploadCoroutine(
    private val fragment: CustomizeQrCodeFragment,
    private val afterUpload: () -> Unit
) : suspend (BaseResponse<UploadResponse>) -> Unit {
    override suspend fun invoke(response: BaseResponse<UploadResponse>) {
        fragment.viewModel.qrSettings?.qrPhoto = Image2(src = response.data?.url, title = response.data?.title)
        afterUpload()
    }
}

/** The photo upload failed: its message shows in a snackbar; the card is not saved. */
class ShowQrUploadResultCoroutine(private val fragment: CustomizeQrCodeFragment) : suspend (ApiException) -> Unit {
    override suspend fun invoke(error: ApiException) {
        fragment.showSnackbar(fragment.binding.viewRoot, error.message)
    }
}
