/*
 * The screen app.callbacks4.SignalAdapter hands a fragment result to (its onFragmentResult):
 * handleBundleResult gives the screen the request key and the result bundle. No screen of the
 * tree names it yet.
 */
package app.bundle

import android.os.Bundle

interface BundleOwner {
    fun onBundleResult(requestKey: String, result: Bundle)

    companion object {
        fun handleBundleResult(owner: BundleOwner, requestKey: String, result: Bundle) {
            owner.onBundleResult(requestKey, result)
        }
    }
}
