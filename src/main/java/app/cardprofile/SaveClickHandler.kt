/*
 * Handles the save click. Each set URI (pickedUri, cameraUri, cropUri) becomes an ImageItem tagged
 * AVATAR, LAYOUT or BANNER, is resolved to a file, and is uploaded as a multipart part named
 * image. The upload flows are combined with flatMapMerge and collected in the view lifecycle
 * scope. Results go to EventSaveUploadCoroutine, which shares the counter and items and calls
 * requestUpdateCard once all have come back. With no images, the card is updated at once.
 */
package app.cardprofile

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.ImageItem
import app.ui.UriPathUtils
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import app.ui.util.Result
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@OptIn(FlowPreview::class)
class SaveClickHandler(private val fragment: CardEditProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val items = ArrayList<ImageItem>()

        fragment.pickedUri?.let { items.add(ImageItem(type = "AVATAR", uri = it)) }
        fragment.cameraUri?.let { items.add(ImageItem(type = "LAYOUT", uri = it)) }
        fragment.cropUri?.let { items.add(ImageItem(type = "BANNER", uri = it)) }

        // Starts at 0 and is shared with EventSaveUploadCoroutine across all responses.
        val counter = Ref.IntRef()

        if (items.isNotEmpty()) {
            val flows = items.mapIndexed { i, it ->
                val path = it.uri?.let { uri ->
                    UriPathUtils.getFilePath(fragment.requireContext(), uri)
                } ?: ""
                // Stored on the item so the upload handler can match the returned title against
                // file.name.
                items[i].file = File(path)

                val requestFile = it.file?.asRequestBody(
                    it.file?.let { f -> f.mimeTypeOf().toMediaType() }
                )

                val body = requestFile?.let { requestBody ->
                    MultipartBody.Part.createFormData(
                        name = "image",
                        filename = it.file?.name,
                        body = requestBody
                    )
                }

                val model = fragment.viewModel
                // One upload per item, each wrapped with the view model's loading and error
                // handling.
                model.repository.uploadImage(body!!).withLoading(model).withErrorHandling(model)
            }

            @Suppress("UNCHECKED_CAST")
            val merged = flows.asFlow().flatMapMerge { EventSaveClickedCoroutine(null).invoke(it, null) as Flow<Result<BaseResponse<UploadResponse>>> }
                .onSuccess(EventSaveUploadCoroutine(counter, items, fragment))
                .onError(EventSaveErrorCoroutine(fragment))

            // Collection is bound to the fragment's view lifecycle and is cancelled when that view
            // is destroyed.
            merged.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        } else {
            // With no picked images, the update is sent without any uploads.
            fragment.requestUpdateCard()
        }
    }
}
