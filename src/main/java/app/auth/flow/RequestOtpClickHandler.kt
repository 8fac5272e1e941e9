/*
 * Account-screen click handler that runs the account-deletion request. DeleteAccountSafeFlow emits
 * into a new flow, which gets the view model's loading and error handling. Errors go to
 * AccountDeleteContinuation, and collection is tied to the fragment's lifecycleScope.
 */
package app.auth.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network3.DeleteAccountSafeFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.auth.AccountFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import okhttp3.ResponseBody
import text.ApiException

class RequestOtpClickHandler(
    private val fragment: AccountFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        val model = fragment.getAuthViewModel()

        // Because the success value is cast with as?, any result that is not a ResponseBody
        // reaches DeleteAccountCoroutine as null.
        flow { DeleteAccountSafeFlow(model.networkRepository)(this) }.withLoading(model).withErrorHandling(model)
            .onSuccess { DeleteAccountCoroutine(fragment)(it as? ResponseBody) }
            .onError(AccountDeleteContinuation(null) as suspend (ApiException) -> Unit)
            .launchIn(fragment.lifecycleScope)
    }
}
