/*
 * Stand-in for ML Kit's internal barcode-scanner factory component (minified cj.g_2): a holds one
 * task extension per scanner options (the library's LazyInstanceMap), b selects the executor the
 * scanner runs on (the library's ExecutorSelector, whose provider is a).
 */
package cj

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Provider

class g_2 {

    @JvmField
    val a = Extensions()

    @JvmField
    val b = ExecutorSelector()

    class Extensions {
        private val byOptions = HashMap<BarcodeScannerOptions, k_2>()

        fun get(options: BarcodeScannerOptions): k_2 = synchronized(byOptions) {
            byOptions.getOrPut(options) { k_2(options) }
        }
    }

    class ExecutorSelector {
        private val worker: Executor by lazy { Executors.newSingleThreadExecutor() }

        @JvmField
        val a: Provider<Executor> = Provider { worker }
    }
}
