/*
 * Holds the fixed catalogue of block types offered when adding to a card, a default set of contact
 * form fields, and the card's title, subtitle and footer text. It also forwards create, delete,
 * update and upload requests to NetworkRepository. Both lists are filled in init, so their
 * contents and order are fixed once the view model exists. Each request method passes the
 * repository flow through withLoading and then withErrorHandling, giving this view model to both.
 */
package com.lanvirix.android.snapcard.ui.card.add

import app.model.CardContent
import app.model.CardAddContent
import app.model.FormField as ModelFormField
import app.model.toCardAddContent
import app.blocks.BlockType as CardContentType
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel
import app.ui.util.Result
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class CardAddContentViewModel(val networkRepository: NetworkRepository) : BaseViewModel() {

    /**
     * Each value string becomes the label of a ModelFormField built in init, so editing a string
     * changes that field's label.
     */
    enum class FormField(val value: String) {
        NAME("Name"), EMAIL_ADDRESS("Email Address"), PHONE_NUMBER("Phone Number"),
        JOB_TITLE("Job Title"), COMPANY_NAME("Company Name"), COUNTRY("Country"),
        MESSAGE("Message")
    }

    /**
     * Filled in init with eight entries whose order is the order the adapter shows and the
     * positions clicks report.
     */
    val cardContentTypes = arrayListOf<CardAddContent>()
    val formFields = arrayListOf<ModelFormField>()

    /**
     * Title starts empty, while subtitle and footer start as a single space.
     */
    var cardTitle: String = ""
    var cardSubtitle: String = " "
    var cardFooter: String = " "

    init {
        cardContentTypes.add(CardContentType.LINK_BUTTON.toCardAddContent())
        cardContentTypes.add(CardContentType.EMAIL_BUTTON.toCardAddContent())
        cardContentTypes.add(CardContentType.PHONE_BUTTON.toCardAddContent())
        cardContentTypes.add(CardContentType.HEADER.toCardAddContent())
        cardContentTypes.add(CardContentType.PARAGRAPH.toCardAddContent())
        cardContentTypes.add(CardContentType.PHOTO.toCardAddContent())
        cardContentTypes.add(CardContentType.YOUTUBE.toCardAddContent())
        cardContentTypes.add(CardContentType.CONTACT_FORM.toCardAddContent())

        // Name and Email Address set both flags true, Phone Number sets only the second, and the
        // last four set both false.
        formFields.add(ModelFormField(FormField.NAME.value, true, true))
        formFields.add(ModelFormField(FormField.EMAIL_ADDRESS.value, true, true))
        formFields.add(ModelFormField(FormField.PHONE_NUMBER.value, false, true))
        formFields.add(ModelFormField(FormField.JOB_TITLE.value, false, false))
        formFields.add(ModelFormField(FormField.COMPANY_NAME.value, false, false))
        formFields.add(ModelFormField(FormField.COUNTRY.value, false, false))
        formFields.add(ModelFormField(FormField.MESSAGE.value, false, false))
    }

    fun createCardContent(cardContent: CardContent): Flow<Result<BaseResponse<CardContent>>> {
        // withLoading wraps the repository flow first, and withErrorHandling wraps that result, so
        // error handling sits outside the loading step.
        return networkRepository.createCardContent(cardContent).withLoading(this).withErrorHandling(this)
    }

    /**
     * Delete and update return Result<Unit>, so callers learn only whether the request succeeded,
     * with no body.
     */
    fun deleteCardContent(cardContentId: String): Flow<Result<Unit>> {
        return networkRepository.deleteCardContent(cardContentId).withLoading(this).withErrorHandling(this)
    }

    fun updateCardContent(cardContentId: String, cardContent: CardContent): Flow<Result<Unit>> {
        return networkRepository.updateCardContent(cardContentId, cardContent).withLoading(this).withErrorHandling(this)
    }

    /**
     * Takes an already built multipart part, so the caller prepares the file name and body before
     * calling.
     */
    fun uploadFile(file: MultipartBody.Part): Flow<Result<BaseResponse<UploadResponse>>> =
        networkRepository.upload(file).withLoading(this).withErrorHandling(this)
}
