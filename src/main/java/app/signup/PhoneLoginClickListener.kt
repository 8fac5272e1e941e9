/*
 * Handles a tap on the phone sign-up option. With internet, it records a phone sign-up analytics
 * event and pushes SignUpPhoneFragment into the activity's frContainer on the back stack, using
 * BackStackEntryHandler for the transaction. Without internet, it shows the no-internet sheet.
 */
package app.signup

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.analytics.LoginProvider
import app.ui.sheet.NoInternetDialogFragment
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity

class PhoneLoginClickListener(private val fragment: SignUpFragment) : (View) -> Unit {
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
                // The event is logged before navigating and even when the host is not a
                // BaseActivity, so a logged sign-up does not mean the phone screen opened.
                fragment.getAnalyticsHelper()?.logSignUp(LoginProvider.PHONE.condition)
                (fragment.activity as? BaseActivity)?.let {
                    // Adding to the back stack lets Back return to this sign-up screen.
                    it.replaceFragment(
                        containerId = R.id.frContainer,
                        fragment = SignUpPhoneFragment(),
                        addToBackStack = true,
                        t = BackStackEntryHandler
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
