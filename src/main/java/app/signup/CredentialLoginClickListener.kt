/*
 * Handles a tap by first checking that the active network reports internet capability. With
 * internet, it builds a credential request from the fragment's Google auth option and runs
 * GoogleContinueCoroutine in the fragment's lifecycle scope. Without internet, it shows the
 * no-internet sheet.
 */
package app.signup

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.NoInternetDialogFragment
import kotlinx.coroutines.launch

class CredentialLoginClickListener(private val fragment: SignUpFragment) : (View) -> Unit {
        override fun invoke(p1: View) {
            val context = fragment.requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The chain yields false when there is no active network or no capabilities for it;
            // the capability only means the network claims internet access, not that it was
            // validated.
            val hasInternet =
                connectivityManager.activeNetwork
                    ?.let { connectivityManager.getNetworkCapabilities(it) }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

            if (hasInternet) {
                // A null googleAuthClient makes the tap do nothing, with no feedback.
                fragment.googleAuthClient?.let { option ->
                    val request = GetCredentialRequest(buildList { add(option) })
                    fragment.lifecycleScope.launch {
                        GoogleContinueCoroutine(fragment, request).run()
                    }
                }
            } else {
                NoInternetDialogFragment.show(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner
                )
            }
        }
    }
