/*
 * Chooses the next sign-up step from the fragment's arguments when continue is tapped. An idToken
 * without a phone starts a Facebook or Google login chosen by type. An email requests an OTP. A
 * phone with an idToken logs in by phone number, and a phone alone opens OtpSignUpPhoneFragment.
 * Each network path is launched in the fragment's lifecycleScope, so it is cancelled with the
 * fragment's lifecycle.
 */
package app.signup

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.AuthRequest
import app.network3.LoginWithFacebookFlow
import app.network3.LoginWithGoogleSafeFlow
import app.network3.LoginWithPhoneNumberSafeFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import text.ApiException
import app.ui.util.withLoading
import app.ui.util.withErrorHandling

class SignUpContinueAction(private val fragment: SignUpErrorFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val bundle = fragment.arguments
        val string = bundle?.getString("idToken")
        val string2 = bundle?.getString("email")
        val string3 = bundle?.getString("phone")
        // Branch order matters: with an idToken and an email but no phone, this branch wins and
        // the email branch is never reached. With no arguments, every value is null and nothing
        // happens.
        if (string != null && string3 == null) {
            val string4 = bundle?.getString("type")
            // Any other type, or a missing type, leaves the click without effect.
            if (string4 == "facebook") {
                val viewModel = fragment.viewModel
                // Facebook and Google put the same token in different AuthRequest positions.
                LoginWithFacebookFlow(viewModel.networkRepository, AuthRequest(null, string, null, null))().withLoading(viewModel).withErrorHandling(viewModel).onSuccess(RequestLoginPhoneCoroutine(fragment, null) as suspend (Any) -> Unit).onError { HandleFacebookError(it, fragment) }
                    .launchIn(fragment.lifecycleScope)
            } else if (string4 == "google") {
                val viewModel2 = fragment.viewModel
                flow { LoginWithGoogleSafeFlow(viewModel2.networkRepository, AuthRequest(string, null, null, null))(this) }.withLoading(viewModel2).withErrorHandling(viewModel2).onSuccess(RequestLoginPhoneCoroutine(fragment, null) as suspend (Any) -> Unit).onError(ErrorMessageCollector(fragment))
                    .launchIn(fragment.lifecycleScope)
            }
        } else if (string2 != null) {
            // Reached only when idToken is absent or a phone is present; on success the email is
            // passed on to the OTP screen.
            fragment.viewModel.requestOtp(string2)
                .onSuccess { requestLoginOtpCoroutine(fragment, string2, it) }
                .onError { SignUpErrorOtpCoroutine(it, fragment)() }
                .launchIn(fragment.lifecycleScope)
        } else if (string3 != null && string != null) {
            // This reads the same key as string, so here it is the non-null token already checked
            // above.
            val string5 = bundle?.getString("idToken")
            val viewModel3 = fragment.viewModel
            flow { LoginWithPhoneNumberSafeFlow(viewModel3.networkRepository, AuthRequest(null, null, string5, "android"))(this) }.withLoading(viewModel3).withErrorHandling(viewModel3).onSuccess(RequestLoginPhoneCoroutine(fragment, null) as suspend (Any) -> Unit).onError { RequestLoginPhoneErrorCoroutine(it, fragment)() }
                .launchIn(fragment.lifecycleScope)
        } else if (string3 != null) {
            // Only a phone with no idToken and no email reaches this navigation.
            val activity = fragment.activity
            (activity as? BaseActivity)?.replaceFragment(
                R.id.frContainer,
                OtpSignUpPhoneFragment.Companion.newInstance(string3, true),
                true,
                BackStackEntryHandler
            )
        }
    }
}
