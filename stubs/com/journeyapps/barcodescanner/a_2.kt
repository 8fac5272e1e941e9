/*
 * Stand-in for zxing-android-embedded's CameraPreview rotation handling under the minified name the
 * app's ViewTask uses (a_2): a(preview) is its private rotationChanged(), which the rotation
 * callback's delayed runnable (inner c, whose this$0 is the preview) runs: when the preview is
 * active and the display rotation differs from the one the camera was opened with, the preview is
 * paused and resumed. The real class keeps these private.
 */
package com.journeyapps.barcodescanner

class a_2(
    private val displayRotation: () -> Int,
    private val pause: Runnable,
    private val resume: Runnable,
) {
    @JvmField
    var active = false

    @JvmField
    var openedOrientation = -1

    private fun rotationChanged() {
        if (active && displayRotation() != openedOrientation) {
            pause.run()
            resume.run()
        }
    }

    inner class c {
        @JvmField
        val `this$0`: a_2 = this@a_2
    }

    companion object {
        @JvmStatic
        fun a(preview: a_2) = preview.rotationChanged()
    }
}
