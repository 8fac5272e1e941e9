package app.auth.flow

import android.view.View
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment

/**
 * Returns a lambda that handles back click event of the back button.
 *
 * It dispatches a back press to the host activity, if there is one.
 */
class DismissOnClick(private val phoneFragment: PhoneFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // The null checks make this do nothing once the fragment has no activity.
        phoneFragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
