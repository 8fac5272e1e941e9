/*
 * Click listener that triggers a back press on the login fragment's activity, and does nothing
 * once the fragment is detached.
 */
package app.auth.flow

import android.view.View
import com.lanvirix.android.snapcard.ui.auth.LoginFragment

class CloseSheetOnClick(
    private val fragment: LoginFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
