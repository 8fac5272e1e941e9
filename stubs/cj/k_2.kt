/*
 * Stand-in for ML Kit's internal barcode task extension (minified cj.k_2): the detector for one
 * set of scanner options. It is the library's public client for those options, built on first use.
 */
package cj

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

class k_2(val options: BarcodeScannerOptions) {

    val client: BarcodeScanner by lazy { BarcodeScanning.getClient(options) }
}
