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
import app.permission.ContactPermissionController
import app.permission.Permission
import app.tasks.CallbackDispatcher
import app.tasks.ResultCallback
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.hideSoftKeyboard
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentSetupNameBinding
import com.lanvirix.android.snapcard.ui.setup.SetupProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class SetupNameFragment : HiltSetupNameFragment() {
    val binding: FragmentSetupNameBinding by viewBinding(FragmentSetupNameBinding::bind)
    /**
     * Shared with the activity, so the name and avatar set here reach the later setup steps.
     */
    val viewModel: SetupProfileViewModel by activityViewModels()
    override fun getViewModelOwner(): BaseViewModel = viewModel
    private val permissionRequester =
        ContactPermissionController(WeakReference(this), null)
    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val pickImageLauncher = registerForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        callback = ResultCallback(this)
    )
    private val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnDebouncedClickListener(SetupNameNextListener(this))
        binding.tvSetUpProfile.setOnDebouncedClickListener(SetupNameHelpListener(this))
        binding.imgEditAvatar.setOnDebouncedClickListener(SetupNameInfoListener(this))
        binding.edtName.addTextChangedListener(EmptyBackgroundWatcher(binding, this))

        // Skipped when analyticsHelper is null.
        analyticsHelper?.logOnboardingView(OnboardingStep.ONBOARDING_PROFILE.condition)

        activity?.run { hideKeyboardOnTouch(binding.root) }

        // Runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch { showKeyboard(binding) }
    }

    fun pickAvatarImage() {
        activity?.run { hideSoftKeyboard(binding.root) }

        // On API 31 and lower, media permission is requested before opening the picker. Above
        // that, the picker opens directly without a permission request.
        if (Build.VERSION.SDK_INT <= 31) {
            with(permissionRequester) {
                permission = Permission.Media
                onResult {
                    if (it) {
                        pickImageLauncher.launch(PickVisualMediaRequest())
                    } else {
                        // If permission is denied, a confirm dialog is shown and the picker is not
                        // opened.
                        val dialog = MessageDialog.FACTORY.createWithArgs(
                            title = getString(R.string.title_deny_permission_photo),
                            description = getString(R.string.desc_deny_permission_photo),
                            dialogType = MessageDialog.DialogType.CONFIRM_DIALOG.ordinal,
                            okTitle = getString(R.string.cancel),
                            cancelTitle = getString(R.string.go_to_settings),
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
     * Each string received replaces the profile avatar, so only the last one is kept.
     */
    class AvatarObserver(private val fragment: SetupNameFragment) : (String) -> Unit {
        override fun invoke(event: String) {
            fragment.viewModel.profile.avatar = Image2(event)
        }
    }

    companion object
}
