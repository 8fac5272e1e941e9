/*
 * When the dialog's owner is a CustomizeQrCodeFragment, sets the card avatar as the QR photo and
 * refreshes the preview, then always dismisses the dialog.
 */
package app.card.share

import android.view.View
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity

class ShareCardClickAction(private val fragment: SelectPhotoDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val fragment2 = fragment.owner as? CustomizeQrCodeFragment
        if (fragment2 != null) {
            fragment2.viewModel.cardRequest?.qrPhoto =
                fragment2.viewModel.cardRequest?.avatar
            // If cardRequest is null, no photo is assigned, but the URI is still cleared and the
            // preview still refreshed.
            fragment2.qrImageUri = null
            (fragment2.activity as? ShareCardActivity)?.hasUnsavedChanges = true
            fragment2.updateQrPreview(true)
        }
        fragment.dismissDialog()
    }
}
