/*
 * Runs once the OTP request succeeds. It ignores the response body and replaces the frContainer
 * content with an EmailOtpFragment built from the typed email and true, sliding it in from the
 * right. Nothing happens unless the activity is a BaseActivity.
 */
package app.ui.updateemail

import app.auth.flow.EmailOtpFragment
import app.ui.util.applySlideInRight
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.setting.account.UpdateEmailFragment
import okhttp3.ResponseBody

class EventContinueCoroutine(
    private val fragment: UpdateEmailFragment,
) : suspend (ResponseBody) -> Unit {
    override suspend fun invoke(body: ResponseBody) {
        (fragment.activity as? BaseActivity)?.replaceFragment(
            R.id.frContainer,
            EmailOtpFragment.newInstance(
                fragment.binding.edtEmail.text.toString(),
                true
            ),
            false,
            { it.applySlideInRight() }
        )
    }
}
