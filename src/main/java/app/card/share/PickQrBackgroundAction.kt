/*
 * Lets the user pick a QR background color: the picked value gets a # prefix, the card is marked
 * unsaved and the preview is redrawn.
 */
package app.card.share

import android.view.View
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity

/**
 * QR 배경색 선택기 표시 핸들러
 */
val PickQrBackgroundAction: CustomizeQrCodeFragment.(View) -> Unit = {
    showColorPicker { envelope ->
        viewModel.qrSettings?.qrBackground = "#$envelope"
        (activity as? ShareCardActivity)?.hasUnsavedChanges = true
        updateQrPreview(false)
    }
}
