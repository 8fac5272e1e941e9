/*
 * Routes a login ApiException by its message. When the message equals the not-found text formatted
 * with the entered email, the activity swaps in ErrorLoginFragment in contentFrame with a slide-up
 * transition and a back-stack entry. Any other message is shown as a snackbar.
 */
package app.auth.flow

import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.LoginFragment
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInUp
import app.ui.util.replaceFragment
import app.auth.flow.ErrorLoginFragment
import text.ApiException

internal class NotFoundEmailCoroutine(
    private val fragment: LoginFragment,
    private val email: String
) {
    suspend operator fun invoke(error: ApiException) {
        when (error.message) {
            // The match is exact text equality against the formatted resource, so a message that
            // differs in any character falls through to the snackbar branch.
            fragment.getString(R.string.not_found_email_message, email) -> {
                (fragment.activity as? BaseActivity)?.replaceFragment(
                    containerId = R.id.contentFrame,
                    fragment = ErrorLoginFragment.newInstance(),
                    addToBackStack = true,
                    t = NavigateCallback
                )
            }

            else -> {
                fragment.showSnackbar(fragment.binding.root, error.message)
            }
        }
    }

    private object NavigateCallback : (FragmentTransaction) -> Unit {
        override fun invoke(host: FragmentTransaction) {
            host.applySlideInUp()
        }
    }
}
