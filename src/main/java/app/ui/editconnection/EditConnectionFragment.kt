/*
 * Fragment for editing an existing connection: it loads the record named by the "connection"
 * argument, fills the form, and saves the edited fields back through the view model's repository.
 * onViewCreated starts the load and wires click handlers, the phone focus listener and the
 * country-selection result listener. Saving goes through editConnection, which turns the form into
 * a ConnectionRequest. Avatar changes use pickAvatarImage, which opens either a storage-permission
 * screen or the photo picker. connectionId and avatarUri are state shared between these paths.
 */
package app.ui.editconnection

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.callbacks3.MultiCallback
import app.callbacks3.MultiEventHandler
import app.card.request.ConnectionRequest
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import androidx.core.graphics.drawable.toBitmapOrNull
import app.image.ResourceListener
import app.model.Image2
import permission.Permission
import app.tasks.CallbackAdapter
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardInSubviews
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.saveBitmapToCache
import app.ui.util.setOnDebouncedClickListener
import callbacks.CallbackDispatcher
import com.lanvirix.android.snapcard.databinding.FragmentEditConnectionBinding
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionViewModel
import kotlinx.coroutines.flow.launchIn

class EditConnectionFragment : EditConnectionFragmentBase() {

    val binding by viewBinding(FragmentEditConnectionBinding::bind)
    val viewModel by viewModels<EditConnectionViewModel>()
    /**
     * The launchers are registered in field initializers so registration happens while the
     * fragment is constructed, before it reaches STARTED, as the Activity Result API requires.
     */
    val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), CallbackDispatcher(this, 5) as ActivityResultCallback<Uri?>)
    val fileePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiEventHandler(this, 4))
    /**
     * Set by AvatarLoadListener once a loaded drawable has been written to the cache. It stays
     * null until then, and becomes null again if a later drawable yields no bitmap.
     */
    var avatarUri: Uri? = null
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 4) as ActivityResultCallback<ActivityResult>)
    var connectionId: String? = null

    override fun getViewModelOwner(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be read before the fetch below, which uses it. editConnection reuses it later.
        // If the argument is missing, orEmpty passes an empty id to both calls.
        connectionId = arguments?.getString("connection")

        activity?.hideKeyboardInSubviews(binding.scrollView)

        // The flow gets loading and error wrapping from the view model, then fills the form on
        // success or shows the error. It is collected in the fragment's lifecycleScope, not the
        // view's.
        viewModel.repository.getConnection(connectionId.orEmpty()).withLoading(viewModel).withErrorHandling(viewModel)
            .onSuccess { PopulateFormCoroutine(it, this).populateForm() }.onError { ShowErrorCoroutine(it, this).showError() }.launchIn(
                lifecycleScope
            )

        binding.imgBack.setOnDebouncedClickListener(BackButtonClickHandler(this))

        binding.tvSave.setOnDebouncedClickListener(SaveConnectionClickHandler(this))

        binding.imgAvatar.setOnDebouncedClickListener(AvatarClickHandler(this))

        binding.imgEditAvatar.setOnDebouncedClickListener(ImageClickHandler(this))

        binding.tvCodeNumber.setOnDebouncedClickListener(HelpDialogClickHandler(this))

        binding.edtPhone.onFocusChangeListener = FocusBackgroundListener(binding)

        // Registered on the parent fragment manager under "REQUEST_SELECT_COUNTRY" and bound to
        // viewLifecycleOwner, so the listener is dropped when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_SELECT_COUNTRY",
            viewLifecycleOwner,
            MultiCallback(this, 5)
        )
    }

    /**
     * A null image sends no Image2, and the other fields are read straight from the views. The
     * phone value is built so that a code of "+44" or "44" with phone "7700" both become
     * "(+44)7700", because removePrefix strips at most one leading plus.
     */
    fun editConnection(image: String?) {
        val b = binding

        val data = ConnectionRequest(
            b.edtName.text.toString(),
            b.edtJobTitle.text.toString(),
            b.edtCompany.text.toString(),
            b.edtEmail.text.toString(),
            "(+" + b.tvCodeNumber.text.toString().removePrefix("+") + ")" + b.edtPhone.text,
            b.edtWebsite.text.toString(),
            b.edtNote.text.toString(),
            if (image != null) Image2(image) else null
        )

        // On success, the host is flagged as changed only if it is a ConnectionActivity, and then
        // back navigation runs. On failure, the error message is shown in a snackbar.
        viewModel.repository.editConnection(connectionId.orEmpty(), data).withLoading(viewModel).withErrorHandling(viewModel).onSuccess {
            (activity as? ConnectionActivity)?.hasChanges = true
            activity?.onBackPressedDispatcher?.onBackPressed()
        }.onError { showSnackbar(b.root, it.message) }.launchIn(
            lifecycleScope
        )
    }

    class AvatarLoadListener(private val fragment: EditConnectionFragment) : ResourceListener<Drawable> {

        override fun onLoadCleared() = Unit
        override fun onResourceReady(resource: Drawable) {
            val bitmap = resource.toBitmapOrNull()
            // requireContext throws if the fragment is detached when the resource arrives.
            val uri = bitmap?.let { it.saveBitmapToCache(fragment.requireContext(), 80) }
            fragment.avatarUri = uri
        }
    }

    companion object {
        /**
         * The keyboard is hidden first. On API 31 or lower without WRITE_EXTERNAL_STORAGE, the
         * permission screen opens with the STORAGE kind name, and the picker does not start. On
         * newer APIs, or when the permission is granted, the photo picker opens at once. For
         * example, API 30 without the grant opens the permission screen, while API 33 always opens
         * the picker.
         */
        fun pickAvatarImage(fragment: EditConnectionFragment) {
            fragment.activity?.hideSoftKeyboard(fragment.binding.root)

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                fragment.permissionLauncher.launchActivityForResultSlideUp(fragment.requireActivity(), RequestPermissionActivity::class.java) {
                    putString("EXTRA_PERMISSION", Permission.Kind.STORAGE.name)
                }
            } else {
                fragment.imagePickerLauncher.launch(PickVisualMediaRequest())
            }
        }
    }
}
