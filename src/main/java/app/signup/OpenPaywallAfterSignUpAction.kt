package app.signup

import app.analytics.FeatureTag
import app.ui.util.hideSoftKeyboard

class OpenPaywallAfterSignUpAction(private val fragment: SignUpFragment) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        // The keyboard is hidden before the paywall opens, not left over it.
        activity?.hideSoftKeyboard(binding.root)
        // The contacts permission is asked once the paywall is closed
        paywallController?.requestPurchased(FeatureTag.ONBOARDING, ContactPermissionAfterSignUpAction(this))
    }
}
