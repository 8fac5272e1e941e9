/*
 * Handles a login tap by checking that the active network reports internet capability, then
 * calling logIn on the fragment's launcher with the activity, its signInLauncher and the scopes
 * openid, email and public_profile. When offline, it shows NoInternetDialogFragment in the
 * fragment's child fragment manager.
 */
package app.auth.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import app.ui.sheet.NoInternetDialogFragment

class NetworkCheckedGoogleLogin(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
        val isConnected =  capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (isConnected) {
            // If either launcher is still null, the tap is silently ignored.
            val launcher = fragment.signInLauncher ?: return
            val gsi = fragment.launcher ?: return
            val ctx = fragment.requireActivity()

            gsi.logIn(
                ctx,
                launcher,
                listOf("openid","email","public_profile")
            )
        } else {
            NoInternetDialogFragment.show(fragment.childFragmentManager, fragment.viewLifecycleOwner)
        }
    }
}
