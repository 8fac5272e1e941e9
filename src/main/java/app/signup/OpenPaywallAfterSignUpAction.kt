package app.signup

import app.analytics.PaywallSource
import app.ui.util.hideSoftKeyboard

class OpenPaywallAfterSignUpAction(private val fragment: SignUpFragment) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        // The keyboard is hidden before the paywall opens, not left over it.
        activity?.hideSoftKeyboard(binding.root)
        // The contacts permission is asked once the paywall is closed
        paywallLauncher?.show(PaywallSource.ONBOARDING, ContactPermissionAfterSignUpAction(this))
    }
}
