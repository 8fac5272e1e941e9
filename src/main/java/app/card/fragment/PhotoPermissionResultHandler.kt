/*
 * Handles the photo permission result. When permission is granted it opens the system photo
 * picker. Otherwise it shows a confirm dialog explaining the denial, with cancel and
 * go-to-settings buttons.
 */
package app.card.fragment

import app.dialog.MessageDialog
import com.lanvirix.android.snapcard.R

class PhotoPermissionResultHandler(private val fragment: CardFragment) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            // A default PickVisualMediaRequest is passed, so the picker uses the library's default
            // media filter.
            fragment.mediaPickerLauncher.launch(androidx.activity.result.PickVisualMediaRequest())
        } else {
                val title = fragment.getString(R.string.title_deny_permission_photo)
                val message = fragment.getString(R.string.desc_deny_permission_photo)
                val dialog = MessageDialog.createWithArgs(
                    title = title,
                    subTitle = message,
                    type = MessageDialog.DialogType.CONFIRM_DIALOG.ordinal,
                    negativeButtonText = fragment.getString(R.string.cancel),
                    positiveButtonText = fragment.getString(R.string.go_to_settings),
                    null
                )
                // The dialog is shown on childFragmentManager, so it belongs to this fragment, and
                // its class name is used as the tag.
                dialog.show(fragment.childFragmentManager, MessageDialog::class.java.name)
            }
        }
    }
