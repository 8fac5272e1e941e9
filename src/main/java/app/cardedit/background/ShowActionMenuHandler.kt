/*
 * On a click, opens the image action menu and carries out the chosen action. A fresh
 * ActionMenuFragment gets the view model's action items, and a listener for "request_action_menu"
 * is registered on the child fragment manager before the menu is shown, so no result can arrive
 * before it listens. The integer result is mapped back to an ImageAction by ordinal. Each branch
 * then launches a camera, picker or permission screen, opens the Unsplash dialog, or clears the
 * image background and reports REQUEST_COLOR.
 */
package app.cardedit.background

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import actionmenu.ActionMenuFragment
import actionmenu.ImageAction
import actionmenu.toMenuItem
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.model.LayoutStyle
import permission.Permission
import app.ui.util.PermissionUtils
import app.ui.util.launchActivityForResultSlideUp
import callbacks2.CallbackAdapter
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import java.util.Locale

class ShowActionMenuHandler(
    private val fragment: ClassicLayoutBackgroundFragment
) : (View) -> Unit {
  override fun invoke(view: View) {
    val binding = fragment.binding
            val instance = ActionMenuFragment()
            instance.arguments = Bundle().apply {
                putParcelableArrayList("type_actions", fragment.viewModel.actionItems)
                putString("title", null)
            }
            // Tied to viewLifecycleOwner, the listener is dropped when the fragment's view is
            // destroyed; registering again under the same key replaces the previous listener
            // rather than adding a second one.
            fragment.childFragmentManager.setFragmentResultListener(
                "request_action_menu",
                fragment.viewLifecycleOwner,
                CallbackAdapter({ result: Int? ->
                    val action = result?.let { ImageAction.entries.getOrNull(it) }
                    when (action) {
                        ImageAction.IMAGE_PHOTO -> {
                            val context = fragment.requireActivity()
                            // With camera permission granted, the capture intent goes out through
                            // requestPermissionLauncher; otherwise RequestPermissionActivity is
                            // opened through pickFileLauncher with EXTRA_PERMISSION set to the
                            // camera kind.
                            if (PermissionUtils.isPermissionGranted(context, Manifest.permission.CAMERA)) {
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                fragment.requestPermissionLauncher.launch(intent)
                            } else {
                               fragment.pickFileLauncher.launchActivityForResultSlideUp(
                                    fragment.requireActivity(),
                                   RequestPermissionActivity::class.java
                                ) {
                                    putString(
                                        "EXTRA_PERMISSION",
                                        Permission.Kind.CAMERA.toString()
                                    )
                                }
                            }
                        }

                        ImageAction.IMAGE_LIBRARY -> {
                            // Only API 31 and below need the WRITE_EXTERNAL_STORAGE check; on
                            // newer versions, or once it is granted, the system photo picker is
                            // opened through takePhotoLauncher.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                                    fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                fragment.pickImageLauncher.launchActivityForResultSlideUp(
                                    fragment.requireActivity(),
                                    RequestPermissionActivity::class.java,
                                    PermissionExtraBundler
                                )
                            } else {
                                fragment.takePhotoLauncher.launch(androidx.activity.result.PickVisualMediaRequest())
                            }
                        }

                        ImageAction.IMAGE_UNSPLASH -> {
                            val dialog: DialogFragment = UnsplashDialogFragment()
                            // Not cancelable, so a tap outside or the back button does not dismiss
                            // the dialog.
                            dialog.isCancelable = false
                            dialog.show(fragment.childFragmentManager, UnsplashDialogFragment::class.java.name)
                        }

                        ImageAction.IMAGE_REMOVE -> {
                            // The entry is looked up by ordinal and then removed as the menu item
                            // built from IMAGE_REMOVE, so the menu stops offering removal once no
                            // image is set.
                            val removeAction =
                                fragment.viewModel.actionItems.firstOrNull {
                                    it.ordinal == ImageAction.IMAGE_REMOVE.ordinal
                                }
                            if (removeAction != null) {
                                val action = ImageAction.IMAGE_REMOVE.toMenuItem()
                                fragment.viewModel.actionItems.remove(action)
                            }
                            fragment.pendingImageUri = null
                            fragment.binding.roundedImage.setImageDrawable(null)
                            // The background type stays image with no image value, and the layout
                            // style is reset to classic; the layout's solid colour is left as it
                            // was.
                            fragment.viewModel.cardDesign?.apply {
                                pageBackground = BackgroundType.IMAGE.toString()
                                    .lowercase(Locale.ROOT)
                                pageBackgroundImageValue = null
                                layout = LayoutStyle.CLASSIC.toString().lowercase(Locale.ROOT)
                            }
                            val cardLayout = fragment.viewModel.cardLayouts.firstOrNull()
                            cardLayout?.apply {
                                backgroundUri = null
                                pageBackgroundType = BackgroundType.IMAGE
                                backgroundGradient = null
                                backgroundUrl = null
                            }
                            // ARG_URI is stored with a null value, so the key is present but holds
                            // no URI.
                            fragment.setFragmentResult(
                                "REQUEST_COLOR", bundleOf("ARG_URI" to null)
                                    // A removal is a choice, as a colour's ARG_SELECTED is: the layout tab passes it on.
                                    .apply { putBoolean("ARG_SELECTED", true) }
                            )
                        }

                        else -> {}
                    }
                }, 1))
            instance.show(
                fragment.childFragmentManager,
                ActionMenuFragment::class.java.simpleName
            )
  }
}
