/*
 * Handles the continue tap on the login email form. It first checks that the active network
 * reports internet capability, then looks up the typed email through the view model's repository
 * with the view model's loading and error handling. A successful lookup goes to
 * RequestOtpCoroutine and a failed one to NotFoundEmailCoroutine, both given the same email.
 * Without network it shows only the no-internet dialog and sends no request.
 */
package app.auth.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network3.getUserByEmail
import app.ui.sheet.NoInternetDialogFragment
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class EmailContinueClickHandler(
    private val fragment: LoginFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        // This is false when there is no active network or no capabilities for it. The capability
        // only means the network claims internet access, not that the access was validated.
        val hasNetwork: Boolean = run {
            val connectivityManager = fragment.requireContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = activeNetwork?.let { net ->
                connectivityManager.getNetworkCapabilities(net)
            }

            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }

        if (hasNetwork) {

            val email = fragment.binding.edtMail.text.toString()
            val model = fragment.viewModel

            // launchIn starts collection at once, and the fragment's lifecycleScope cancels it
            // when the fragment is destroyed.
            model.networkRepository.getUserByEmail(email).withLoading(model).withErrorHandling(model)
                .onSuccess { RequestOtpCoroutine(fragment, email)(it) }
                .onError { NotFoundEmailCoroutine(fragment, email)(it) }
                .launchIn(fragment.lifecycleScope)

        } else {

            NoInternetDialogFragment.show(
                supportFragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment.viewLifecycleOwner
            )
        }
    }
}
