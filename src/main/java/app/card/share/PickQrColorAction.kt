/*
 * Works like the background picker, but the #-prefixed color becomes the QR foreground color.
 */
package app.card.share

import android.view.View
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity

/**
 * QR 색상 선택기 표시 핸들러
 */
val PickQrColorAction: CustomizeQrCodeFragment.(View) -> Unit = {
    showColorPicker { envelope ->
        viewModel.qrSettings?.qrColor = "#$envelope"
        (activity as? ShareCardActivity)?.hasUnsavedChanges = true
        updateQrPreview(false)
    }
}
