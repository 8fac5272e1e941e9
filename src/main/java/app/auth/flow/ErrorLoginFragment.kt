/*
 * Error screen that binds the error-login layout, wires close, get-started and login-with-another
 * taps to debounced actions, and picks its title from the "phone" argument.
 */
package app.auth.flow

import android.os.Bundle
import android.view.View
import app.binding.viewBinding
import app.ui.sheet.BaseViewModel
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class ErrorLoginFragment : HiltErrorLoginFragment() {

    val binding by viewBinding(ErrorLoginBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgClose.setOnDebouncedClickListener(CloseActivityAction(this))
        binding.btnGetStarted.setOnDebouncedClickListener(NavigateToSetupAction(this))
        binding.tvLoginWithAnother.setOnDebouncedClickListener(ExitDialogAction(this))

        // Only the exact value "phone" selects the phone title. The default "email", any other
        // value, or missing arguments all fall through to the general title.
        if (arguments?.getString("phone") == "phone")
            binding.tvTitleError.text = getString(R.string.title_login_phone_error)
        else {
            binding.tvTitleError.text = getString(R.string.title_login_error)
        }
    }

    companion object {
        /**
         * The type is stored under the key "phone", which onViewCreated reads back to choose the
         * title.
         */
        fun newInstance(type: String = "email"): ErrorLoginFragment {
            return ErrorLoginFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", type)
                }
            }
        }
    }

    override fun getViewModelOwner(): BaseViewModel? = null
}
