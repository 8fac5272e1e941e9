/*
 * After a 500 ms pause, opens a fixed m.me link restricted to Chrome. If Chrome is absent, it
 * clears the package and starts the same intent again so any handler for the link can take it.
 */
package app.network

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.delay

internal class OpenMessengerCoroutine(private val networkFragment: NetworkFragment) {
    suspend fun run() {
        // delay suspends without blocking, so run() must be called from a coroutine. If the
        // fragment detaches during the wait, requireActivity() throws IllegalStateException.
        delay(500)
        val openAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/PAGE_ID"))
        openAppIntent.`package` = "com.android.chrome"
        try {
            networkFragment.requireActivity().startActivity(openAppIntent)
        } catch (e: ActivityNotFoundException) {
            // Chrome is not installed: let the system choose a handler
            openAppIntent.setPackage(null)
            networkFragment.requireActivity().startActivity(openAppIntent)
        }
    }
}
