/*
 * Handles a login tap by first checking that the active network reports internet capability. When
 * online and the fragment has a serverAuth option, it wraps that single option in a
 * GetCredentialRequest and runs continueWithGoogle with it in the fragment's lifecycleScope. When
 * offline, it shows NoInternetDialogFragment instead.
 */
package app.auth.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import app.ui.sheet.NoInternetDialogFragment
import kotlinx.coroutines.launch

class CredentialLoginClick(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // No active network means no capabilities, which counts as offline.
        val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
        val isConnected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (isConnected) {
            val auth = fragment.serverAuth
            // Without a serverAuth option the tap does nothing, and no dialog appears.
            if (auth != null) {
                val request = GetCredentialRequest(mutableListOf<CredentialOption>().apply {
                    add(auth)
                }.toList())
                fragment.lifecycleScope.launch { fragment continueWithGoogle request }
            }
        } else NoInternetDialogFragment.show(fragment.childFragmentManager, fragment.viewLifecycleOwner)
    }

}
