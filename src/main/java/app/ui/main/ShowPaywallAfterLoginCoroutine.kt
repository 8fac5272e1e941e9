/*
 * After a one-second delay, logs the onboarding home view, checks notification permission, then
 * refreshes all fragments.
 */
package app.ui.main

import app.analytics.OnboardingStep
import com.lanvirix.android.snapcard.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.showPaywallAfterLogin() {
    delay(1000)

    // If getAppHelper returns null, logging is skipped but the permission check and refresh still
    // run.
    getAppHelper()?.logOnboardingView(OnboardingStep.ONBOARDING_HOME.condition)
    checkNotificationPermission()
    refreshAllFragments()
}
