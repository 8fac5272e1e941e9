/*
 * Lets one target object serve five callback interfaces: future resolver, listener event, activity
 * result callback, fragment result listener and an apply function. The method called picks the
 * behaviour. Only onActivityResult reads kind, with 2 meaning the content-add activity and any
 * other value meaning the avatar setup flow. In the setup flow the picked image is shown first.
 * Its file is then uploaded as multipart form data through a flow that adds loading and error
 * handling before its success and error handlers, launched in the fragment's lifecycle scope.
 */
package app.tasks

import android.database.Cursor
import android.os.Bundle
import app.invite.ui.DetailContactDialogFragment
import app.setup2.SetupNameFragment
import app.setup2.UploadAnalyticsSuspend
import app.setup2.UploadResultSuspend
import app.ui.UriPathUtils
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import androidx.lifecycle.lifecycleScope
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    androidx.fragment.app.FragmentResultListener,
    tc.q_2.a_2 {
    /**
     * Hands the completer to control.a.j.a along with true. Under CallbackToFutureAdapter, the
     * returned string only serves as the future's debug tag.
     */
    override fun attachCompleter(acquired: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val control = target as x.s0_2.f_2
        control.a.j.a(acquired, true)
        return "TorchOn"
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val activity = target as CardAddContentActivity
                val cropResult = result as androidx.activity.result.ActivityResult
                // resultCode -1 is Activity.RESULT_OK. Any other code, including a cancel,
                // launches nothing.
                if (cropResult.resultCode == -1) {
                    activity.lifecycleScope.launch(block = CardAddContentActivity.ContentResultSuspend(activity, null))
                }
            }
            else -> {
                val fragment = target as SetupNameFragment
                val pickerResult = result as androidx.activity.result.ActivityResult
                val code = pickerResult.resultCode
                if (code == -1) {
                    val uri = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(pickerResult.data).uri
                    val preview = com.bumptech.glide.Glide
                        .with(fragment)
                        .load(uri)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    // The preview loads from the uri before any upload. So the avatar image
                    // changes even when the path lookup below returns null and nothing is sent.
                    preview.into(fragment.binding.imgEditAvatar)
                    // uri!! throws NullPointerException when the crop result carries no uri.
                    val path = UriPathUtils.getFilePath(fragment.requireContext(), uri!!)
                    if (path != null) {
                        val file = File(path)
                        val avatarResponse = SetupNameFragment.AvatarObserver(fragment)
                        // The part's media type comes from the file through mimeTypeOf. A file
                        // named photo.jpg, for example, is sent in form field image under the name
                        // photo.jpg.
                        val mimeType = file.mimeTypeOf().toMediaType()
                        val avatarPart = file.asRequestBody(mimeType)
                        val multipart = MultipartBody
                            .Part
                            .createFormData(
                                "image",
                                file.name,
                                avatarPart
                            )
                        val model: SetupProfileViewModel = fragment.viewModel
                        // Operators wrap in order: loading, then error handling, then onSuccess
                        // and onError. Nothing runs until launchIn collects the chain, and
                        // cancelling the fragment's lifecycle scope ends that collection.
                        val avatarFlow = model.networkRepository.uploadImage(multipart).withLoading(model).withErrorHandling(model)
                        val successFlow = avatarFlow.onSuccess(UploadResultSuspend(avatarResponse, null) as suspend (BaseResponse<UploadResponse>) -> Unit)
                        val errorFlow = successFlow.onError(UploadAnalyticsSuspend(fragment, null) as suspend (text.ApiException) -> Unit)
                        errorFlow.launchIn(fragment.lifecycleScope)
                    }
                } else if (code == 204) {
                    java.lang.String.valueOf(com.theartofdev.edmodo.cropper.CropImage.getActivityResult(pickerResult.data).error)
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        val cleaner = target as SQLiteEventStore
        val cursor = input as Cursor
        // Reads rows from the cursor's current position to its end. Each row's column 0 is the
        // dropped count and column 1 the log source, recorded with reason MESSAGE_TOO_OLD. The
        // cursor is left open, and null is returned.
        while (cursor.moveToNext()) {
            cleaner.recordLogEventDropped(
                cursor.getInt(0).toLong(),
                LogEventDropped.Reason.MESSAGE_TOO_OLD,
                cursor.getString(1)
            )
        }
        return null
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        val fragment = target as DetailContactDialogFragment
        // Only the exact string message_type selects SMS. A missing key or any other value goes to
        // mail.
        if (bundle.getString("arg_invite_type") == "message_type") {
            fragment.sendSms()
        } else {
            fragment.sendMail()
        }
    }

    /**
     * Ignores target and kind. Each listener the set calls this with gets onRenderedFirstFrame.
     */
    override fun invoke(handler: Any) {
        (handler as Player.Listener).onRenderedFirstFrame()
    }
}
