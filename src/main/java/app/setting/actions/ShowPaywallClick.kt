package app.setting.actions

import app.analytics.FeatureTag

class ShowPaywallClick(
    private val fragment: SettingFragment
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        with(SettingFragment) {
            // Nothing is shown when paywallController is null.
            fragment.paywallController?.requestPurchased(FeatureTag.SETTING, MainRefreshHandler(fragment))
        }
    }
}
