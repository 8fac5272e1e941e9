/*
 * Edits the profile held by the activity-scoped `CardEditProfileViewModel`. The fields are filled
 * from `viewModel.profile`, and each field's text watcher writes edits back and sends the
 * `REQUEST_EDIT_PROFILE` result. Tapping the avatar opens either a permission screen or the system
 * media picker. All three result launchers are registered as properties during construction,
 * before the fragment starts, as the Activity Result API requires.
 */
package app.ui.editprofile

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.animation.ResultListener
import app.tasks.ActionHandler
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentEditProfileBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.viewBinding
import permission.Permission
import result.ActivityResultHandler

class EditProfileFragment : EditProfileFragmentBase() {

    companion object {
        /**
         * Fragment result key that the text watchers send, with an empty bundle, when a field's
         * text differs from the stored value.
         */
        const val REQUEST_EDIT_PROFILE = "REQUEST_EDIT_PROFILE"
    }

    val binding: FragmentEditProfileBinding by viewBinding(FragmentEditProfileBinding::bind)
    /**
     * Set by `AvatarLoadCallback` after a bitmap is cached; stays null until then.
     */
    var avatarUri: Uri? = null

    val requestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultListener(this)
    )

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    /**
     * The cast matches `PickVisualMedia`, which delivers a nullable Uri, null when nothing is
     * picked.
     */
    val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActionHandler(this, 5) as ActivityResultCallback<Uri?>)

    /**
     * The instance is shared across the activity, so edits made here outlive this fragment's view.
     */
    val viewModel: CardEditProfileViewModel by activityViewModels()

    override fun getViewModelOwner(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, an API 30 device without the write permission opens the permission screen,
        // while an API 33 device always goes straight to the picker.
        binding.imgEditAvatar.setOnDebouncedClickListener {
            // The storage permission is only requested up to Android 12 (API 31)
            if (Build.VERSION.SDK_INT <= 31 &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLauncher.launchActivityForResultSlideUp(
                    requireActivity(),
                    RequestPermissionActivity::class.java
                ) {
                    // The permission kind travels as its string form under "EXTRA_PERMISSION".
                    putString("EXTRA_PERMISSION", Permission.Kind.STORAGE.toString())
                }
            } else {
                mediaPickerLauncher.launch(PickVisualMediaRequest())
            }
        }
        // The watchers are attached before the fields are filled below, so those `setText` calls
        // pass through them. For the name and the job title, the new text then equals the stored
        // value, so no result is sent.
        binding.edtName.addTextChangedListener(NameTextWatcher(this))
        binding.edtJobTitle.addTextChangedListener(JobTitleTextWatcher(this))
        binding.edtCompany.addTextChangedListener(CompanyTextWatcher(this))
        binding.edtBio.addTextChangedListener(BioTextWatcher(this))

        // With a null profile, nothing is filled and the keyboard-hiding touch handler is not
        // installed.
        viewModel.profile?.let { profile ->
            if (!profile.profileName.isNullOrEmpty()) {
                binding.edtName.setText(profile.profileName)
            }
            if (!profile.jobTitle.isNullOrEmpty()) {
                binding.edtJobTitle.setText(profile.jobTitle)
            }
            if (!profile.companyName.isNullOrEmpty()) {
                binding.edtCompany.setText(profile.companyName)
            }
            // The bio is set unconditionally, unlike the three fields above.
            binding.edtBio.setText(profile.bio)

            // A null avatar src leaves the `ic_avatar` placeholder showing.
            Glide.with(this)
                .load(profile.avatar?.src)
                .placeholder(R.drawable.ic_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgAvatar)

            activity?.hideKeyboardOnTouch(binding.root)
        }
    }
}
