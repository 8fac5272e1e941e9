/*
 * Click listener that ignores the tapped view and calls popBackStackAndFinish on the account
 * fragment.
 */
package app.auth.flow

import android.view.View
import com.lanvirix.android.snapcard.ui.auth.AccountFragment

class LoginClickHandler(
    private val fragment: AccountFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        fragment.popBackStackAndFinish()
    }
}
