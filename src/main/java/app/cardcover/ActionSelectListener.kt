/*
 * Turns the ordinal of a picked action-menu entry into a cover-image operation on the given
 * CoverBannerFragment: choosing from the gallery, opening the Unsplash picker, taking a photo, or
 * removing the current cover. It reads and writes the fragment's launchers, view model, binding
 * and coverUri directly, so invoke must only run while the fragment's view exists. Gallery and
 * camera requests first go through RequestPermissionActivity when the needed permission is not yet
 * held. A null or unmatched ordinal falls through every branch and does nothing.
 */
package app.cardcover

import actionmenu.ImageAction
import actionmenu.toMenuItem
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.cardedit.background.UnsplashDialogFragment
import app.model.LayoutStyle
import app.ui.util.PermissionUtils
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import com.bumptech.glide.Glide

class ActionSelectListener(private val fragment: CoverBannerFragment) : (Int?) -> Unit {
    override fun invoke(actionOrdinal: Int?) {
        when (actionOrdinal) {
            ImageAction.IMAGE_LIBRARY.ordinal -> {
                // Above SDK 31 the storage check is skipped and the gallery opens at once; at 31
                // or below WRITE_EXTERNAL_STORAGE must already be granted, otherwise the
                // permission screen is launched through pickImageLauncher with the media
                // permission arguments.
                if (Build.VERSION.SDK_INT > 31 || ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.galleryLauncher.launch("image/*")
                } else {
                    fragment.pickImageLauncher.launchActivityForResultSlideUp(
                        fragment.requireActivity(),
                        RequestPermissionActivity::class.java,
                        MediaPermissionBundleLambda
                    )
                }
            }
            ImageAction.IMAGE_UNSPLASH.ordinal -> {
                val dialog = UnsplashDialogFragment()
                // Not cancelable, so back press or an outside touch cannot dismiss the picker.
                dialog.isCancelable = false
                dialog.show(
                    fragment.childFragmentManager,
                    UnsplashDialogFragment::class.java.name
                )
            }
            ImageAction.IMAGE_PHOTO.ordinal -> {
                val activity = fragment.requireActivity()
                // Without the CAMERA permission, the capture intent is not sent; the permission
                // screen is opened through cameraLauncher instead.
                if (PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    fragment.permissionLauncher.launch(takePictureIntent)
                } else {
                    fragment.cameraLauncher.launchActivityForResultSlideUp(
                        fragment.requireActivity(),
                        RequestPermissionActivity::class.java,
                        ImagePermissionBundleLambda
                    )
                }
            }
            ImageAction.IMAGE_REMOVE.ordinal -> {
                val removeAction = ImageAction.IMAGE_REMOVE
                // The remove entry is taken out of the menu list, so it is not offered again while
                // no cover is set.
                fragment.viewModel.actions.remove(removeAction.toMenuItem())
                fragment.viewModel.cardRequest?.layoutCover = null
                // Only the first layout whose style is BANNER has its cover bitmap and URL
                // cleared.
                fragment.viewModel.layouts.find { it.layoutType == LayoutStyle.BANNER }?.apply {
                    bannerCover = null
                    bannerCoverUrl = null
                }
                fragment.binding.grEmpty.setVisible()
                fragment.coverUri = null
                // coverUri is null here, so Glide clears whatever image imgCover was showing
                // before the placeholder background is set.
                Glide.with(fragment)
                    .load(fragment.coverUri)
                    .into(fragment.binding.imgCover)
                fragment.binding.imgCover.background =
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.bg_layout_cover
                    )
                // Tells the parent listener on "REQUEST_BANNER" that the banner is selected, even
                // though its cover is now empty.
                fragment.setFragmentResult(
                    "REQUEST_BANNER",
                    bundleOf("ARG_IS_SELECTED" to true)
                )
            }
        }
    }
}
