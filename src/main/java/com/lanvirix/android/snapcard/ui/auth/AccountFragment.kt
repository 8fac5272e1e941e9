/*
 * Shows the account screen and routes its three buttons to click handlers from the auth flow, each
 * of which is given this fragment. The AuthViewModel returned by getViewModelOwner and
 * getAuthViewModel is scoped to this fragment through viewModels(), so it is a separate instance
 * from the one AuthActivity holds.
 */
package com.lanvirix.android.snapcard.ui.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.auth.flow.HiltAccountFragment
import app.auth.flow.LoginClickHandler
import app.auth.flow.RequestOtpClickHandler
import app.auth.flow.ResetLoginFormClickHandler
import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.databinding.FragmentAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.overrideExitRight
import app.ui.util.setOnDebouncedClickListener
import app.binding.viewBinding

@AndroidEntryPoint
class AccountFragment : HiltAccountFragment() {
    private val binding by viewBinding(FragmentAccountBinding::bind)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val components = binding
        components.imgBack.setOnDebouncedClickListener(LoginClickHandler(this))
        components.btnLogOut.setOnDebouncedClickListener(ResetLoginFormClickHandler(this))
        components.btnDeleteAccount.setOnDebouncedClickListener(RequestOtpClickHandler(this))
    }

    override fun getViewModelOwner(): BaseViewModel {
        return getAuthViewModel()
    }

    fun popBackStackAndFinish() {
        // Going through the activity's dispatcher lets AuthActivity's callback choose between
        // popping a fragment and finishing, and the exit animation is then applied in either case.
        activity?.onBackPressedDispatcher?.onBackPressed()
        activity?.overrideExitRight()
    }

    private val viewModel: AuthViewModel by viewModels()

    fun getAuthViewModel(): AuthViewModel {
        return viewModel
    }

    companion object {
        fun newInstance() = AccountFragment()
    }
}
