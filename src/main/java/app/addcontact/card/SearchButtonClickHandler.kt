package app.addcontact.card

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment
import kotlinx.coroutines.flow.launchIn

class SearchButtonClickHandler(private val addFragment: AddContactFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Tab positions are compared to ContactSearchType ordinals, so tab order must match the
        // enum's declaration order.
        this@SearchButtonClickHandler.addFragment.binding.tabLayout.selectedTabPosition.apply {
            if (this == ContactSearchType.UserName.ordinal) {
                val viewModel = this@SearchButtonClickHandler.addFragment.viewModel
                val text = this@SearchButtonClickHandler.addFragment.binding.edtSearchUser.text.toString()
                // Each search collects in viewLifecycleOwner's scope, so it is cancelled when the
                // view is destroyed.
                d3.v_2.b(d3.v_2.a(viewModel.repository.searchUserByUsername(text), viewModel), viewModel)
                    .onSuccess(SearchNameFoundCoroutine(this@SearchButtonClickHandler.addFragment))
                    .onError(SearchNameNotFoundCoroutine(this@SearchButtonClickHandler.addFragment))
                    .launchIn(this@SearchButtonClickHandler.addFragment.viewLifecycleOwner.lifecycleScope)
            } else if (this == ContactSearchType.PhoneNumber.ordinal) {
                // Country code with a single leading '+', followed by the entered number
                var phone = "+" + this@SearchButtonClickHandler
                    .addFragment
                    .binding
                    .tvCountryCode.text
                    .toString().removePrefix("+") + this@SearchButtonClickHandler.addFragment.binding.edtSearchPhone.text
                val viewModel = this@SearchButtonClickHandler.addFragment.viewModel
                d3.v_2.b(d3.v_2.a(viewModel.repository.searchUserByPhone(phone), viewModel), viewModel)
                    .onSuccess(SearchPhoneFoundCoroutine(this@SearchButtonClickHandler.addFragment))
                    .onError(SearchPhoneNotFoundCoroutine(this@SearchButtonClickHandler.addFragment))
                    .launchIn(this@SearchButtonClickHandler.addFragment.viewLifecycleOwner.lifecycleScope)
            } else {
                val viewModel = this@SearchButtonClickHandler.addFragment.viewModel
                val text = this@SearchButtonClickHandler.addFragment.binding.edtSearchMail.text.toString()
                d3.v_2.b(d3.v_2.a(viewModel.repository.searchUserByEmail(text), viewModel), viewModel)
                    .onSuccess(SearchMailFoundCoroutine(this@SearchButtonClickHandler.addFragment))
                    .onError(SearchMailNotFoundCoroutine(this@SearchButtonClickHandler.addFragment))
                    .launchIn(this@SearchButtonClickHandler.addFragment.viewLifecycleOwner.lifecycleScope)
            }
        }
    }
}
