/*
 * Stand-in for ML Kit's internal barcode-scanning helper (minified cj.b_2): c() tells whether the
 * bundled ("thick") barcode model is in the app, which names the library in its log entries.
 */
package cj

object b_2 {

    @JvmStatic
    fun c(): Boolean = try {
        Class.forName("com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
