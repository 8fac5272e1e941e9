/*
 * Stand-in for zxing-android-embedded's CaptureManager under the minified name the app's merged
 * runnables use (b_2): c() is its private finish(), which the inactivity timer runs and which
 * closes the scanning activity; d is returnBarcodeImagePath (whether a scan result carries the saved
 * frame), and a is its inner barcode callback, whose this$0 is the manager. The real class keeps
 * these private.
 */
package com.journeyapps.barcodescanner

import android.app.Activity

class b_2(@JvmField val activity: Activity) {
    @JvmField
    var d: Boolean = false

    /** Closes the scanning activity (CaptureManager.finish). */
    fun c() {
        activity.finish()
    }

    inner class a {
        @JvmField
        val `this$0`: b_2 = this@b_2
    }
}
