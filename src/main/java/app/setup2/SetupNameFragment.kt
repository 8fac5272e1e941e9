/*
 * Collects the user's name and an optional avatar during profile setup, storing the results in the
 * activity-scoped SetupProfileViewModel shared with the other setup steps. Taps and text changes
 * go to listener classes that receive this fragment. The avatar path runs from pickAvatarImage
 * through a permission check on older Android, then the photo picker, then a result callback, and
 * finally upload, whose response sets the profile avatar. Both launchers are registered as
 * properties at construction, which registerForActivityResult requires before the fragment is
 * started.
 */
package app.setup2

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.OnboardingStep
import app.binding.viewBinding
import app.dialog.MessageDialog
import app.model.Image2
import app.ui.sheet.BaseViewModel
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.hideSoftKeyboard
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentSetupNameBinding
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import data.network.response.BaseResponse
import data.network.response.UploadResponse
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import permission.ContactPermissionController
import permission.Permission
import text.ApiException

@AndroidEntryPoint
class SetupNameFragment : HiltSetupNameFragment() {
    val binding: FragmentSetupNameBinding by viewBinding(FragmentSetupNameBinding::bind)
    val viewModel: SetupProfileViewModel by activityViewModels()
    override fun getViewModelOwner(): BaseViewModel = viewModel
    /**
     * Holds the fragment only through a WeakReference, so a pending permission request does not
     * keep a destroyed fragment alive.
     */
    private val permissionRequester =
        ContactPermissionController(WeakReference(this), null)
    private val pickImageLauncher = registerForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        callback = AvatarPickCallback(this)
    )
    /**
     * Starts an activity for a result that AvatarCropCallback handles.
     */
    val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        AvatarCropCallback(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnDebouncedClickListener(SetupNameNextListener(this))
        binding.tvSetUpProfile.setOnDebouncedClickListener(SetupNameHelpListener(this))
        binding.imgEditAvatar.setOnDebouncedClickListener(SetupNameInfoListener(this))
        binding.edtName.addTextChangedListener(EmptyBackgroundWatcher(binding, this))

        getAnalyticsHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_PROFILE.condition)

        activity?.run { hideKeyboardOnTouch(binding.root) }

        // Launched in lifecycleScope, so the keyboard request is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch { showNameKeyboard(binding) }
    }

    fun pickAvatarImage() {
        activity?.run { hideSoftKeyboard(binding.root) }

        // On API 31 and below the MEDIA permission is requested before the picker opens; newer
        // versions open the photo picker with no permission request.
        if (Build.VERSION.SDK_INT <= 31) {
            with(permissionRequester) {
                setPermission(Permission.Kind.MEDIA.permission)
                request {
                    if (it) {
                        pickImageLauncher.launch(PickVisualMediaRequest())
                    } else {
                        // On denial, a confirm dialog offering cancel or go-to-settings is shown
                        // instead of the picker; no listener is passed for its buttons.
                        val dialog = MessageDialog.createWithArgs(
                            title = getString(R.string.title_deny_permission_photo),
                            subTitle = getString(R.string.desc_deny_permission_photo),
                            type = MessageDialog.DialogType.CONFIRM_DIALOG.ordinal,
                            negativeButtonText = getString(R.string.cancel),
                            positiveButtonText = getString(R.string.go_to_settings),
                            null,
                        )
                        dialog.show(parentFragmentManager, MessageDialog::class.java.name)
                    }
                }
            }
        } else {
            pickImageLauncher.launch(PickVisualMediaRequest())
        }
    }

    /**
     * Sends the cropped avatar as the multipart part "image" (POST uploads); its URL becomes the
     * profile's avatar, and a failure is shown on the screen.
     */
    fun upload(file: File) {
        // Sends the file under the form field "image" with its own name and a media type derived
        // from the file.
        val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody(file.mimeTypeOf().toMediaType()))
        // The flow is cold: nothing is sent until launchIn collects it in lifecycleScope, which
        // also cancels the upload when the fragment is destroyed. Loading and error handling are
        // applied before the success handler (which wraps AvatarObserver) and the error handler
        // (UploadAnalyticsSuspend).
        viewModel.networkRepository.uploadImage(part).withLoading(viewModel).withErrorHandling(viewModel)
            .onSuccess(UploadResultSuspend(AvatarObserver(this), null) as suspend (BaseResponse<UploadResponse>) -> Unit)
            .onError(UploadAnalyticsSuspend(this, null) as suspend (ApiException) -> Unit)
            .launchIn(lifecycleScope)
    }

    /**
     * Wraps the received string in Image2 and stores it as the profile avatar. Because the view
     * model is activity-scoped, the value stays available to later setup steps.
     */
    class AvatarObserver(private val fragment: SetupNameFragment) : (String) -> Unit {
        override fun invoke(event: String) {
            fragment.viewModel.profile.avatar = Image2(event)
        }
    }

    companion object
}
