/*
 * Login-screen click handler that opens phone entry only when connectivity looks usable. It reads
 * the active network's capabilities and requires internet capability. If the host is AuthActivity,
 * it replaces the content frame with a PhoneFragment that is not from add-phone or settings, adds
 * it to the back stack and passes ResultDismissLambda as the transaction callback. Without network
 * it shows the no-internet dialog on the child fragment manager instead.
 */
package app.auth.flow

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ui.sheet.NoInternetDialogFragment
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.AuthActivity
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment

class ShowFragmentOnNetworkClick(
    private val fragment: LoginFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        val hasNetwork: Boolean = run {

            val connectivityManager = fragment.requireContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkCapabilities = connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)
            }

            // A missing active network or missing capabilities counts as offline.
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                ?: false
        }

        if (hasNetwork) {

            val activity = fragment.activity as? AuthActivity
            // With network present, a detached fragment or a different host activity makes the tap
            // a no-op.
            if (activity != null) {

                activity.replaceFragment(
                    containerId = R.id.contentFrame,
                    fragment = PhoneFragment.newInstance(
                        isFromAddPhone = false,
                        isFromSetting = false,
                    ),
                    addToBackStack = true,
                    t = ResultDismissLambda
                )
            }

        } else {

            NoInternetDialogFragment.show(fragment.childFragmentManager, fragment.viewLifecycleOwner)
        }
    }
}
