/*
 * When the photo dialog belongs to CustomizeQrCodeFragment, removes the QR photo from both the
 * card request and the fragment's image URI. It then marks unsaved changes, refreshes the preview
 * and closes the dialog.
 */
package app.card.share

import android.view.View
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity

class QrClearClickHandler(private val parent: SelectPhotoDialogFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        when(val owner = parent.owner) {
            is CustomizeQrCodeFragment -> {
                owner.viewModel.cardRequest?.qrPhoto = null
                owner.qrImageUri = null
                val activity = owner.activity
                if (activity is ShareCardActivity) {
                    activity.hasUnsavedChanges = true
                }
                owner.updateQrPreview(true)
            }
        }
        parent.dismiss()
    }
}
