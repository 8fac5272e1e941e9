/*
 * Picks the screen after the splash, then closes the splash. On first open it logs an onboarding
 * view, stores the current time under KEY_TIME_FIRST_OPEN_APP and opens onboarding. On any later
 * open it logs a reopen event and opens the main screen, with SplashExtras filling the launch
 * bundle. RemoteConfigFetcher builds it and hands it to a ConfigActivationCallback.
 */
package splash

import android.content.SharedPreferences
import android.os.Bundle
import app.ui.util.startActivityWithDefaults
import app.ui.util.startActivityWithExtras
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity
import com.lanvirix.android.snapcard.ui.splash.SplashActivity
import app.analytics.OnboardingStep
import app.analytics.TriggerSource

class NavigateAfterSplash(private val splashActivity: SplashActivity) : () -> Unit {

    override fun invoke() {
        splashActivity.viewModel.localRepository.isFirstTimeOpenApp()
        if (splashActivity.viewModel.localRepository.isFirstTimeOpenApp()) {
            splashActivity.getAppHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_SPLASH.condition)
            val viewModel = splashActivity.viewModel
            val currentTimeMillis = System.currentTimeMillis()
            val editor: SharedPreferences.Editor = viewModel.localRepository.sharedPreferences.edit()
            editor.putLong("KEY_TIME_FIRST_OPEN_APP", currentTimeMillis)
            // commit writes synchronously, so the first-open time is stored before onboarding
            // starts.
            editor.commit()
            splashActivity.startActivityWithDefaults(OnboardingActivity::class.java)
        } else {
            val analytics = splashActivity.getAppHelper()
            // The reopen event is logged only when the helper and its analytics are both non-null,
            // but navigation happens either way.
            if (analytics != null) {
                val condition = TriggerSource.REOPEN.condition
                val firebaseAnalytics = analytics.analytics
                if (firebaseAnalytics != null) {
                    val bundle = Bundle()
                    bundle.putString("open_condition", condition)
                    firebaseAnalytics.logEvent("fba_astra_reopen", bundle)
                }
            }
            splashActivity.startActivityWithExtras(MainActivity::class.java, SplashExtras)
        }
        // Runs after both branches, so the splash leaves the back stack whichever screen opens.
        splashActivity.finish()
    }
}
