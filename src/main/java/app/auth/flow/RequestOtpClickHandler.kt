package app.auth.flow

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.network3.DeleteAccountSafeFlow
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.auth.AccountFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class RequestOtpClickHandler(
    private val fragment: AccountFragment
) : (View) -> Unit {

    override fun invoke(view: View) {

        val model = fragment.authViewModel

        // Uses the fragment's authViewModel; the collection runs in the fragment's lifecycleScope
        // and is cancelled when the fragment is destroyed.
        d3.v_2.a(d3.v_2.b(flow { DeleteAccountSafeFlow(model.networkRepository)(this) }, model), model)
            .onSuccess(deleteAccountCoroutine(fragment))
            .onError(accountDeleteContinuation())
            .launchIn(fragment.lifecycleScope)
    }
}
