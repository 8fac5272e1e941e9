/*
 * Serves as future resolver, activity result callback and task continuation for one target.
 * onActivityResult branches on kind: 2 uploads a cropped card image, 3 caches a captured bitmap
 * for the QR screen, 4 marks a contact scan as done and launches follow-up work, and any other
 * kind finishes an account setup step. Every result branch acts only on resultCode -1, which is
 * Activity.RESULT_OK. then copies a Task's outcome into a TaskCompletionSource, bridging one task
 * into another.
 */
package app.tasks

import android.graphics.Bitmap
import android.net.Uri
import com.lanvirix.android.snapcard.ui.card.CardViewModel
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.network.add.AddContactActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.lifecycleScope
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import java.io.File
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.card.fragment.CardFragment
import app.card.share.CustomizeQrCodeFragment
import app.card.fragment.CardAppsFlyerEvent
import app.card.fragment.CardUploadCallback
import app.card.fragment.StepSetupStatusLiveData
import app.setup.ProgressSetUpAccountDialogFragment
import app.ui.UriPathUtils
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.saveBitmapToCache
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment

class ResultCallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    Continuation<Any?, Any?> {
    /**
     * Stores the completer in view.k so it can be completed later. The returned string serves only
     * as the future's debug tag.
     */
    override fun attachCompleter(acquired: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val view = target as androidx.camera.view.f_2
        view.k.set(acquired)
        return "textureViewImpl_waitForNextFrame"
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as CardFragment
                val pickerResult = result as androidx.activity.result.ActivityResult
                val code = pickerResult.resultCode
                if (code == -1) {
                    val uri = com.theartofdev.edmodo.cropper.CropImage.getActivityResult(pickerResult.data).uri
                    // runTest(1, null, null) runs only when account setup need not be shown and
                    // the host activity is a MainActivity. Otherwise the as? cast yields null and
                    // the call is skipped.
                    if (!fragment.cardViewModel.shouldShowAccountSetup()) {
                        (fragment.activity as? MainActivity)?.runTest(1, null, null)
                    }
                    // getFilePath may return null, and then no upload is made.
                    val path = UriPathUtils.getFilePath(fragment.requireContext(), uri!!)
                    if (path != null) {
                        val file = File(path)
                        val avatarResponse = CardFragment.CardUploadCallback(fragment)
                        val mimeType = file.mimeTypeOf().toMediaType()
                        val avatarPart = file.asRequestBody(mimeType)
                        val multipart = MultipartBody
                            .Part
                            .createFormData(
                                "image",
                                file.name,
                                avatarPart
                            )
                        // The success and error handlers are both attached to the flow before it
                        // is handed to launchIn.
                        val model: CardViewModel = fragment.cardViewModel
                        // Loading and error handling wrap the upload request itself, so they cover
                        // the same call the handlers observe. launchIn ties collection to the
                        // fragment's lifecycle scope.
                        val avatarFlow = model.networkRepository.uploadImage(multipart).withLoading(model).withErrorHandling(model)
                        val successFlow = avatarFlow.onSuccess(CardUploadCallback(avatarResponse, null) as suspend (BaseResponse<UploadResponse>) -> Unit)
                        val errorFlow = successFlow.onError(CardAppsFlyerEvent(fragment, null) as suspend (text.ApiException) -> Unit)
                        errorFlow.launchIn(fragment.lifecycleScope)
                    }
                } else if (code == 204) {
                    java.lang.String.valueOf(com.theartofdev.edmodo.cropper.CropImage.getActivityResult(pickerResult.data).error)
                }
            }
            3 -> {
                val fragment = target as CustomizeQrCodeFragment
                val pickerResult = result as androidx.activity.result.ActivityResult
                if (pickerResult.resultCode == -1) {
                    // The bitmap comes from the data extra. A missing intent, missing extras or a
                    // non-Bitmap value all give null through the as? cast.
                    val bitmap = pickerResult.data?.extras?.get("data") as? Bitmap
                    var uri: Uri? = null
                    if (bitmap != null) {
                        uri = bitmap.saveBitmapToCache(fragment.requireContext(), 100)
                    }
                    // photoUri is written even when null, so a capture with no bitmap clears any
                    // earlier photo.
                    fragment.photoUri = uri
                    // onPhotoSelected runs only when a cached uri was produced.
                    if (uri != null) {
                        fragment.onPhotoSelected()
                    }
                }
            }
            4 -> {
                val fragment = target as AddContactFragment
                val scanResult = result as androidx.activity.result.ActivityResult
                if (scanResult.resultCode == -1) {
                    (fragment.activity as? AddContactActivity)?.resultSet = true
                    fragment.lifecycleScope.launch(block = AddContactFragment.AddContactLauncherSuspend(fragment, null))
                }
            }
            else -> {
                val fragment = target as ProgressSetUpAccountDialogFragment
                val pickerResult = result as androidx.activity.result.ActivityResult
                if (pickerResult.resultCode == -1) {
                    (fragment.activity as? MainActivity)?.runTest(0, null, null)
                    StepSetupStatusLiveData
                        .getInstance()
                        .postStepCompleted()
                    fragment.onStepCompleted()
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val completion = target as TaskCompletionSource<Any?>
        // A successful task copies its result, even a null one. A failed task copies its
        // exception. A task that is neither successful nor holding an exception, such as a
        // canceled one, leaves completion as it is. The method always returns null.
        if (task.isSuccessful()) {
            completion.setResult(task.result)
        } else if (task.exception != null) {
            completion.setException(task.exception!!)
        }
        return null
    }
}
