/*
 * Stand-in for ML Kit's internal BarcodeScannerImpl (minified cj.a_2), whose constructor the
 * library keeps package-private. It scans through the task extension's client and hands the
 * results over on the scanner's executor; s holds the default scanner options.
 */
package cj

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executor

class a_2(private val extension: k_2, private val executor: Executor, val libraryName: zztx) {

    fun process(image: InputImage): Task<List<Barcode>> =
        extension.client.process(image).continueWith(executor) { it.result }

    companion object {
        @JvmField
        val s: BarcodeScannerOptions = BarcodeScannerOptions.Builder().build()
    }
}
