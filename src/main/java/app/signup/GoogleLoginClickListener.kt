/*
 * Handles a tap by checking that the active network reports internet capability. With internet, it
 * asks the fragment's permissionRequester to log in with the pending callback and the openid,
 * email and public_profile permissions. Without internet, it shows the no-internet sheet.
 */
package app.signup

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ui.sheet.NoInternetDialogFragment

class GoogleLoginClickListener(private val fragment: SignUpFragment) : (View) -> Unit {
        override fun invoke(p1: View) {
            val context = fragment.requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // False when there is no active network or it has no capabilities.
            val hasInternet =
                connectivityManager.activeNetwork
                    ?.let { connectivityManager.getNetworkCapabilities(it) }
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

            if (hasInternet) {
                // If pendingCallback or permissionRequester is null, the tap silently does
                // nothing.
                fragment.pendingCallback?.let { callback ->
                    fragment.permissionRequester?.logIn(
                        fragment.requireActivity(),
                        callback,
                        listOf("openid", "email", "public_profile")
                    )
                }
            } else {
                NoInternetDialogFragment.show(
                    fragment.childFragmentManager,
                    fragment.viewLifecycleOwner
                )
            }
        }
    }
