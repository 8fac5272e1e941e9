/*
 * Shows one permission request screen whose image, background, title, description and button text
 * come from a view item looked up by the permission name in the arguments. Close, allow and
 * not-now clicks go to handler objects that receive this fragment. Activity results are passed to
 * the contact permission controller. Results the parent fragment manager publishes under
 * "request_message_dialog" reach ResultBundleCallback.
 */
package com.lanvirix.android.snapcard.ui.permission

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.viewBinding
import com.lanvirix.android.snapcard.databinding.FragmentPermissionRequestBinding
import app.ui.sheet.BaseMvpFragment
import com.lanvirix.android.snapcard.R
import ui.permission.handlers.PermissionCancelClick
import ui.permission.handlers.PermissionDismissClick
import ui.permission.handlers.PermissionRequestClick
import java.lang.ref.WeakReference
import permission.ContactPermissionController
import permission.Permission
import app.ui.sheet.BaseViewModel
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible

class PermissionRequestFragment : BaseMvpFragment(R.layout.fragment_permission_request) {
    companion object {
        /**
         * The name goes into the arguments bundle so the fragment gets it back after recreation;
         * onViewCreated reads it under the same key.
         */
        fun newInstance(permission: String): PermissionRequestFragment {
            val fragment = PermissionRequestFragment()
            val args = Bundle().apply {
                putString("ARG_PERMISSION", permission)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentPermissionRequestBinding by viewBinding(FragmentPermissionRequestBinding::bind)

    val permissionChecker: ContactPermissionController =
        ContactPermissionController(WeakReference(this), null)

    /**
     * This is registered while the fragment is being constructed, because the Activity Result API
     * needs registration before the fragment starts; every result goes straight to
     * permissionChecker.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        permissionChecker.processFromActivityResult(activityResult)
    }


    override fun getViewModelOwner(): BaseViewModel? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnDebouncedClickListener(PermissionDismissClick(this))
        binding.btnAllow.setOnDebouncedClickListener(PermissionRequestClick(this))
        binding.tvNotNow.setOnDebouncedClickListener(PermissionCancelClick(this))

        // The listener is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and registered again on the next onViewCreated.
        parentFragmentManager.setFragmentResultListener(
            "request_message_dialog",
            viewLifecycleOwner,
            ResultBundleCallback(this)
        )

        val permissionType = Permission.instance

        // With no argument the name falls back to an empty string, which is still passed to
        // viewItem.
        val permissionTypeString = arguments?.getString("ARG_PERMISSION") ?: ""
        val viewItem = permissionType.viewItem(permissionTypeString)
        // Not now is only ever made visible here; otherwise it keeps the visibility set in the
        // layout.
        if (viewItem.isShowNotNow) {
            binding.tvNotNow.setVisible()
        }


        binding.imgPermissionType.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                requireContext(), viewItem.imageTypeResource
            )
        )
        binding.imgBgPhoto.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(
                requireContext(), viewItem.backgroundResource
            )
        )
        binding.tvAllowTitle.text = getString(viewItem.titleResource)
        binding.tvAllowDesc.text = getString(viewItem.subtitleResource)
        binding.btnAllow.text = getString(viewItem.buttonTextResource)
    }
}
