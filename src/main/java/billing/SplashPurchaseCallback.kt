package billing

import com.lanvirix.android.snapcard.ui.splash.SplashActivity
import splash.RemoteConfigFetcher

/**
 * Takes the splash's purchase restore answer (true when a purchase is owned) on to the remote
 * config fetch, which stores it as the premium flag and then routes onward.
 */
class SplashPurchaseCallback(private val activity: SplashActivity) : (Boolean) -> Unit {
    override fun invoke(isPurchased: Boolean) {
        // Billing may answer off the main thread; the fetch and the navigation run on it.
        activity.runOnUiThread { RemoteConfigFetcher(activity)(isPurchased) }
    }
}
