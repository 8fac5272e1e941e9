/*
 * Stand-in for the Facebook SDK's AppEventUtility.isEmulator (not served), under the name the
 * app's app-indexing task uses for the "1"/"0" flag it sends: whether the app runs on an emulator,
 * read from the build's fingerprint, model, maker and product.
 */
package toggles

import android.os.Build

object Toggles {
    @JvmStatic
    fun isEnabled(): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") ||
            model.contains("google_sdk") || model.contains("Emulator") ||
            model.contains("Android SDK built for x86") ||
            (Build.MANUFACTURER ?: "").contains("Genymotion") ||
            ((Build.BRAND ?: "").startsWith("generic") && (Build.DEVICE ?: "").startsWith("generic")) ||
            Build.PRODUCT == "google_sdk"
    }
}
