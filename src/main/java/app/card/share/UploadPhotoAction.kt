/*
 * Saves the QR settings, uploading a newly picked image first when there is one. With an image,
 * its file path is resolved and the file is sent as a multipart image part. The success coroutine
 * receives doUpload as its callback. Without an image, doUpload runs at once and sends the
 * settings through updateCard, with loading and errors shown through the view model.
 */
package app.card.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.UriPathUtils
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import java.io.File
import kotlinx.coroutines.flow.launchIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 사진 업로드 처리 핸들러
 */
val UploadPhotoAction: CustomizeQrCodeFragment.(View) -> Unit = {
    fun doUpload() {
        if (viewModel.qrSettings != null) {
            // A card without an id is not sent.
            viewModel.qrSettings?.id?.let { cardId ->
                val model = viewModel
                val updated = viewModel.qrSettings!!
                model.networkRepository.updateCard(cardId, updated)
                    .withLoading(model)
                    .withErrorHandling(model)
                    .onSuccess(SaveCardSuccessCoroutine(this))
                    .onError { showSnackbar(binding.viewRoot, it.message) }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    if (qrImageUri != null) {
        // If the Uri yields no file path, nothing is uploaded or saved and no message is shown.
        UriPathUtils.getFilePath(requireContext(), qrImageUri!!)?.let {
            val file = File(it)

            val callback = {
                doUpload()
            }
            val body = file.asRequestBody(file.mimeTypeOf().toMediaType())
            // The multipart field is named image and carries the file's own name as the filename.
            val part = MultipartBody.Part.createFormData("image", file.name, body)
            val model = viewModel
            model.networkRepository.uploadPhoto(part)
                .withErrorHandling(model)
                .withLoading(model)
                .onSuccess(QrUploadCoroutine(this, callback))
                .onError(ShowQrUploadResultCoroutine(this))
                .launchIn(lifecycleScope)
        }
    } else {
        doUpload()
    }
}
