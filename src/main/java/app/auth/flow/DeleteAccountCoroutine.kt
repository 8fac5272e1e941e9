/*
 * Handles a successful account deletion by blanking the stored refresh token, access token and
 * user id. It then hands the host activity a result that adds no extras, and pops the back stack
 * and finishes.
 */
package app.auth.flow

import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.auth.AccountFragment
import android.os.Bundle
import okhttp3.ResponseBody

internal class DeleteAccountCoroutine(
    private val fragment: AccountFragment
) {
    suspend operator fun invoke(body: ResponseBody?) {
        fragment.getAuthViewModel().localRepository.saveRefreshToken("")
        fragment.getAuthViewModel().localRepository.saveAccessToken("")
        fragment.getAuthViewModel().saveUserId("")
        fragment.activity?.setResultWithExtras(DeleteAccountResultOk)

        fragment.popBackStackAndFinish()
    }

    private object DeleteAccountResultOk : (Bundle) -> Unit {
        override fun invoke(bundle: Bundle) {
        }
    }
}
