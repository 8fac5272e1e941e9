/*
 * Routes a failed phone login: a not_found_phone message for this phone opens ErrorLoginFragment,
 * sliding up and added to the back stack, while other errors show in a snackbar.
 */
package app.auth.flow

import app.ui.util.applySlideInUp
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import text.ApiException
import app.auth.flow.ErrorLoginFragment

class PhoneContinueHandler(private val fragment: PhoneFragment, private val phone: String) {
    operator fun invoke(result: ApiException) {
        // The check is an exact text match. If the activity is not a BaseActivity, a match shows
        // nothing.
        if (result.message == fragment.getString(R.string.not_found_phone, phone)) {
            (fragment.activity as? BaseActivity)?.replaceFragment(
                R.id.contentFrame,
                ErrorLoginFragment.newInstance("phone"),
                addToBackStack = true
            ) { it.applySlideInUp() }
        } else {
            fragment.showSnackbar(fragment.binding.root, result.message)
        }
    }
}
