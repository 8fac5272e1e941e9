/*
 * Handles the email step's next click by logging the email sign-up event and checking for a
 * network with internet capability. Online, it looks up a user by the entered email and starts
 * SignUpRequestOtpCoroutine when the lookup succeeds, or RequestOtpClickCoroutine when it errors.
 * Offline, it shows the no-internet sheet instead.
 */
package app.signup

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.LoginProvider
import app.ui.sheet.NoInternetDialogFragment
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import kotlinx.coroutines.flow.launchIn
import app.network3.getUserByEmail

class EmailNextClickHandler(private val fragment: SignUpFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.getAnalyticsHelper()?.logSignUp(LoginProvider.EMAIL.condition)

        val connectivityManager =
            fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when there is no active network or its capabilities can't be read, and both
        // cases count as offline.
        val hasInternet = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
        }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        if (hasInternet) {
            val email = fragment.binding.edtMail.text.toString()
            fragment.activity?.hideSoftKeyboard(fragment.binding.root)

            val viewModel = fragment.viewModel
            // The flow is collected in the fragment's lifecycleScope, so the lookup is cancelled
            // when the fragment is destroyed.
            viewModel.networkRepository.getUserByEmail(email).withLoading(viewModel).withErrorHandling(viewModel)
                .onSuccess { fragment.SignUpRequestOtpCoroutine(email) }
                .onError { fragment.RequestOtpClickCoroutine(email) }
                .launchIn(fragment.lifecycleScope)
        } else {
            NoInternetDialogFragment.show(fragment.childFragmentManager, fragment.viewLifecycleOwner)
        }
    }
}
