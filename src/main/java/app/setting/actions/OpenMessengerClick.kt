/*
 * Opens a Messenger link after a 500 ms pause. It first targets the Messenger app package and, if
 * no activity handles that intent, retargets the same intent to Chrome.
 */
package app.setting.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpenMessengerClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed during the delay.
            fragment.lifecycleScope.launch {
                delay(500)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://m.me/PAGE_ID")
                ).apply {
                    setPackage("com.facebook.orca")
                }
                try {
                    fragment.requireActivity().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException triggers the switch to Chrome; the same
                    // Intent instance is reused with a new package.
                    intent.setPackage("com.android.chrome")
                    fragment.requireActivity().startActivity(intent)
                }
            }
        }
    }
}
