/*
 * Signs out from the account screen. It sets an OK result with extras on the activity, blanks both
 * stored tokens, then pops the back stack and finishes.
 */
package app.auth.flow

import android.view.View
import com.lanvirix.android.snapcard.ui.auth.AccountFragment
import app.ui.util.setResultWithExtras

class ResetLoginFormClickHandler(
    private val fragment: AccountFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        // A detached fragment skips only this result; the tokens are still cleared.
        fragment.activity?.setResultWithExtras(ResultOkAction)

        fragment.getAuthViewModel().localRepository.setAccessToken("")
        fragment.getAuthViewModel().localRepository.setRefreshToken("")

        fragment.popBackStackAndFinish()
    }
}
