/*
 * Marks a launch bundle with is_open_from_splash set to true.
 */
package splash

import android.os.Bundle

object SplashExtras : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        data.putBoolean("is_open_from_splash", true)
    }
}
