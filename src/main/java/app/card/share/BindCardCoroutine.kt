/*
 * Fills the QR customization screen from a loaded card. The card becomes the view model's editable
 * settings, which are null when the response has no data. The preview is then redrawn, and the
 * name, link, job text and hide-job switch are set.
 */
package app.card.share

import app.model.Card
import app.model.toCardRequest
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity
import data.network.response.BaseResponse

/**
 * 카드 데이터 바인딩 코루틴
 */
val BindCardCoroutine: suspend CustomizeQrCodeFragment.(BaseResponse<Card>) -> Unit = { response ->
    viewModel.qrSettings = response.data?.let { card ->
        card.toCardRequest()
    }

    updateQrPreview(false)

    binding.apply {
        val card = viewModel.qrSettings
        // Title and company together give the formatted "title at company" text. A title alone is
        // shown as is. Anything else, including a missing card, shows the Job Title placeholder.
        val jobDesc = card?.let {
            if (it.jobTitle != null && it.companyName != null) {
                getString(
                    R.string.card_job_desc_at,
                    it.jobTitle ?: "",
                    it.companyName ?: "",
                )
            } else {
                it.jobTitle ?: "Job Title"
            }
        } ?: "Job Title"

        tvName.text = (viewModel.qrSettings?.profileName ?: "Alex Example")
        tvUsername.text = viewModel.qrSettings?.uri ?: ""
        tvJob.text = jobDesc

        // Null counts as enabled here, but the switch below is checked only for an explicit true,
        // so null gives ready = true with the switch off.
        ready = viewModel.qrSettings?.hideJobInformationEnabled != false

        val unsaved = (activity as? ShareCardActivity)?.hasUnsavedChanges == true
        btnSwitch.isChecked = viewModel.qrSettings?.hideJobInformationEnabled ?: false
        // The loaded card's choice is no change by the user: Save and the leave prompt stay as they were.
        (activity as? ShareCardActivity)?.hasUnsavedChanges = unsaved
        updateSaveButton()
    }
}
