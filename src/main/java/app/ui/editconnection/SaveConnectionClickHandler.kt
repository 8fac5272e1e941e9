/*
 * Handles the save tap by first checking that a name, an email or a phone has been entered. It
 * then either uploads the picked avatar and passes the returned URL to UrlCallback, or calls
 * editConnection(null) straight away. The upload flow is collected in the fragment's
 * lifecycleScope, so it stops when that scope is cancelled.
 */
package app.ui.editconnection

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.MessageDialog
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.UriPathUtils
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.R
import java.io.File
import kotlinx.coroutines.flow.launchIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class SaveConnectionClickHandler(private val fragment: EditConnectionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = fragment.binding
        // At least one of name, email or phone has to be filled in.
        if (binding.edtName.text.isNullOrBlank() &&
            binding.edtEmail.text.isNullOrBlank() &&
            binding.edtPhone.text.isNullOrBlank()
        ) {
            MessageDialog.createWithArgs(
                fragment.getString(R.string.missing_info_dialog_title),
                fragment.getString(R.string.missing_info_dialog_subtitle),
                MessageDialog.DialogType.MESSAGE_DIALOG.ordinal
            ).show(fragment.parentFragmentManager, MessageDialog::class.java.simpleName)
            return
        }
        val uri = fragment.avatarUri
        if (uri != null) {
            // Only a resolvable file path can be uploaded; when it is null, the save continues
            // without an avatar.
            val path = UriPathUtils.getFilePath(fragment.requireContext(), uri)
            if (path != null) {
                val file = File(path)
                val onUploaded = UrlCallback(fragment)
                // The media type is taken from the file's own MIME type, and the multipart field
                // is named "image" and carries the file's name.
                val body = file.asRequestBody(file.mimeTypeOf().toMediaType())
                val part = MultipartBody.Part.createFormData("image", file.name, body)
                val viewModel = fragment.viewModel
                // Loading and error handling are wired to the view model. On success, the uploaded
                // URL, which may be null, goes to UrlCallback. On failure, the error is shown
                // through ShowErrorCoroutine.
                viewModel.repository.uploadImage(part)
                    .withLoading(viewModel)
                    .withErrorHandling(viewModel)
                    .onSuccess { onUploaded.invoke(it.data?.url) }
                    .onError { ShowErrorCoroutine(it, fragment).showError() }
                    .launchIn(fragment.lifecycleScope)
            } else {
                // The picked image cannot be uploaded, so the connection is updated without it.
                fragment.editConnection(null)
            }
        } else {
            fragment.editConnection(null)
        }
    }
}
