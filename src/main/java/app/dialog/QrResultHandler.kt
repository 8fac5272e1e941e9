/*
 * Passes only the first barcode's raw value (empty when null) to the scan callback, then sets
 * processing so all later barcodes are skipped until it is reset.
 */
package app.dialog

import com.lanvirix.android.snapcard.ui.widget.CustomScanCamera
import com.google.mlkit.vision.barcode.common.Barcode

internal class QrResultHandler(
    private val scanCamera: CustomScanCamera
) : (List<Barcode>) -> Unit {
    override fun invoke(value: List<Barcode>) {
        value.forEach { item ->
            if (scanCamera.processing.not()) {
                scanCamera.onQRScanCallback(item.rawValue.orEmpty())
                scanCamera.processing = true
            }
        }
    }
}
