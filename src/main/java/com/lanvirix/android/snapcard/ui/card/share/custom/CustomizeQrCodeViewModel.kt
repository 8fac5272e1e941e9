package com.lanvirix.android.snapcard.ui.card.share.custom

import app.card.request.CardRequest
import app.network3.AppPreferences
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Card
import app.model.Image2
import app.model.toCardRequest
import app.ui.util.Result
import app.ui.util.mimeTypeOf
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import dagger.hilt.android.lifecycle.HiltViewModel
import data.network.response.BaseResponse
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import javax.inject.Inject

@HiltViewModel
class CustomizeQrCodeViewModel @Inject constructor(
    val networkRepository: NetworkRepository,
    val localRepository: AppPreferences,
) : BaseViewModel() {
    /**
     * Null until something assigns the settings; readers must handle the unset case.
     */
    var qrSettings: CardRequest? = null

    /** The QR settings under the name the screen's handlers use. */
    var cardRequest: CardRequest?
        get() = qrSettings
        set(value) {
            qrSettings = value
        }

    /** The card as saved by [updateQrCode]; the screen goes back once it is set. */
    val savedCard = MutableLiveData<Card?>()

    /** Loads the card (`GET cards/{id}`) into [qrSettings]. */
    fun getQrCardDetail(cardId: String): Flow<Result<BaseResponse<Card>>> =
        networkRepository.getCardDetail(cardId, localRepository.getUserId())
            .withErrorHandling(this)
            .withLoading(this)
            .onSuccess { response -> qrSettings = response.data?.toCardRequest() }

    /**
     * Saves the QR settings with `PUT cards/{id}`; a picked photo (its file path) is first sent
     * with `POST uploads` (part "image") and becomes the QR's centre photo.
     */
    fun updateQrCode(photoPath: String?) {
        val settings = qrSettings ?: return
        val cardId = settings.id ?: return
        viewModelScope.launch {
            if (photoPath != null) {
                val file = File(photoPath)
                val body = file.asRequestBody(file.mimeTypeOf().toMediaType())
                val part = MultipartBody.Part.createFormData("image", file.name, body)
                val uploaded = networkRepository.uploadPhoto(part).withErrorHandling(this@CustomizeQrCodeViewModel)
                    .withLoading(this@CustomizeQrCodeViewModel).first()
                if (uploaded !is Result.Success) return@launch
                settings.qrPhoto = Image2(src = uploaded.value.data?.url, title = uploaded.value.data?.title)
            }
            networkRepository.updateCard(cardId, settings)
                .withErrorHandling(this@CustomizeQrCodeViewModel)
                .withLoading(this@CustomizeQrCodeViewModel)
                .onSuccess { response -> savedCard.value = response.data }
                .collect()
        }
    }
}
