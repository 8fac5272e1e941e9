/*
 * Checks the add-connection form, uploads the chosen avatar and scanned card images, and creates
 * the connection once they have uploaded. A message dialog stops submission when name, email and
 * phone are all blank. Each image becomes a multipart upload flow from the view model's
 * repository. These flows are chained through flatMapConcat, successes go to SaveChangesCoroutine
 * with a shared counter, and errors go to a snackbar. With no images, the connection is created at
 * once with null URLs.
 */
package app.ui.addconnection

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.MessageDialog
import app.model.ImageItem
import app.ui.UriPathUtils
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.add.AddConnectionFragment
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.Flow
import app.ui.util.Result
import data.network.response.BaseResponse
import data.network.response.UploadResponse

class SubmitConnectionClickAction(private val fragment: AddConnectionFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        val connectionBinding = fragment.binding
        // This blocks submission only when all three fields are blank; filling any one of them
        // lets it continue.
        if (connectionBinding.edtName.text.isNullOrBlank() &&
            connectionBinding.edtEmail.text.isNullOrBlank() &&
            connectionBinding.edtPhone.text.isNullOrBlank()
        ) {
            MessageDialog.createWithArgs(
                fragment.getString(R.string.missing_info_dialog_title),
                fragment.getString(R.string.missing_info_dialog_subtitle),
                MessageDialog.DialogType.MESSAGE_DIALOG.ordinal
            ).show(fragment.parentFragmentManager, MessageDialog::class.java.simpleName)
            return
        }
        val list = ArrayList<ImageItem>()
        fragment.avatarUri?.let { uri -> list.add(ImageItem("AVATAR", uri = uri)) }
        (fragment.activity as? ConnectionActivity)?.uri?.let { uri -> list.add(ImageItem("SCAN", uri = uri)) }
        // This counter is shared with SaveChangesCoroutine, which increments it for each
        // successful upload and compares it with list.size.
        val counter = Ref.IntRef()
        if (list.isEmpty()) {
            fragment.createConnection(null, null)
            return
        }
        val uploads = list.mapIndexed { index, item ->
            val filePath = item.uri?.let { uri -> UriPathUtils.getFilePath(fragment.requireContext(), uri) } ?: ""
            // The File is stored on the item so that SaveChangesCoroutine can match each response
            // title against its name.
            list[index].file = File(filePath)
            val requestBody: RequestBody? = item.file?.let { file ->
                file.asRequestBody(file.mimeTypeOf().toMediaType())
            }
            val part = requestBody?.let { body ->
                MultipartBody.Part.createFormData("image", item.file?.name, body)
            }
            val addConnectionViewModel = fragment.addConnectionViewModel
            addConnectionViewModel.repository.upload(part!!).withErrorHandling(addConnectionViewModel).withLoading(addConnectionViewModel)
        }
        // flatMapConcat collects each upload's flow to the end before it starts the next one, so
        // the uploads run one at a time in list order, AVATAR before SCAN.
        uploads.asFlow().flatMapConcat(HandleSaveChangeContinuation(null) as suspend (Flow<Result<BaseResponse<UploadResponse>>>) -> Flow<Result<BaseResponse<UploadResponse>>>)
            .onSuccess(SaveChangesCoroutine(counter, list, fragment)::invoke)
            .onError(ShowSaveErrorCoroutine(fragment)::invoke)
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}
