/*
 * Runs a contact search for the selected tab: username, phone number, or email, which is the
 * fallback for any other position. Each branch reads its own input field and calls the matching
 * repository search. It wraps the flow with the view model's loading and error handling and
 * attaches success and error handlers for that tab. It then collects the flow in the view
 * lifecycle scope, so the request is cancelled when the fragment's view is destroyed.
 */
package app.addcontact.card

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import kotlinx.coroutines.flow.launchIn
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import text.ApiException

class SearchButtonClickHandler(private val addFragment: AddContactFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The tab position is compared to ContactSearchType ordinals, so the tab order in the
        // layout must match the enum's declaration order.
        this@SearchButtonClickHandler.addFragment.binding.tabLayoutTypeSearch.selectedTabPosition.apply {
            if (this == ContactSearchType.UserName.ordinal) {
                val viewModel = this@SearchButtonClickHandler.addFragment.viewModel
                val text = this@SearchButtonClickHandler.addFragment.binding.edtSearchUser.text.toString()
                // The username is sent as typed, with no trimming; if it is not found,
                // SearchNameNotFoundCoroutine rereads the same field to build its dialog title.
                viewModel.repository.searchUserByUsername(text).withLoading(viewModel).withErrorHandling(viewModel)
                    .onSuccess(SearchByNameSuspend(this@SearchButtonClickHandler.addFragment, null) as suspend (Any?) -> Unit)
                    .onError(SearchNameNotFoundCoroutine(this@SearchButtonClickHandler.addFragment))
                    .launchIn(this@SearchButtonClickHandler.addFragment.viewLifecycleOwner.lifecycleScope)
            } else if (this == ContactSearchType.PhoneNumber.ordinal) {
                // Country code with a single leading '+', followed by the entered number
                var phone = "+" + this@SearchButtonClickHandler
                    .addFragment
                    .binding
                    .tvCodeNumber.text
                    .toString().removePrefix("+") + this@SearchButtonClickHandler.addFragment.binding.edtSearchPhone.text
                val viewModel = this@SearchButtonClickHandler.addFragment.viewModel
                // Example of the composed number: code label "+84" and input "912345678" give
                // "+84912345678", and a label of "84" gives the same string, because removePrefix
                // drops at most one leading '+' before one is added back.
                viewModel.repository.searchUserByPhone(phone).withLoading(viewModel).withErrorHandling(viewModel)
                    .onSuccess(SearchByPhoneSuspend(this@SearchButtonClickHandler.addFragment, null) as suspend (Any?) -> Unit)
                    .onError(SearchByPhoneCompletion(this@SearchButtonClickHandler.addFragment, null) as suspend (ApiException) -> Unit)
                    .launchIn(this@SearchButtonClickHandler.addFragment.viewLifecycleOwner.lifecycleScope)
            } else {
                // Any position other than username or phone falls through to this branch, so an
                // unexpected index searches with the email field.
                val viewModel = this@SearchButtonClickHandler.addFragment.viewModel
                val text = this@SearchButtonClickHandler.addFragment.binding.edtSearchMail.text.toString()
                viewModel.repository.searchUserByEmail(text).withLoading(viewModel).withErrorHandling(viewModel)
                    .onSuccess(SearchByEmailSuspend(this@SearchButtonClickHandler.addFragment, null) as suspend (Any?) -> Unit)
                    .onError(SearchByEmailCompletion(this@SearchButtonClickHandler.addFragment, null) as suspend (ApiException) -> Unit)
                    .launchIn(this@SearchButtonClickHandler.addFragment.viewLifecycleOwner.lifecycleScope)
            }
        }
    }
}
