/*
 * A screen for changing the email. It is built on InjectableUpdateEmailFragment and gives that
 * base class a SettingViewModel through getViewModelOwner. After the base view setup runs, the
 * back and continue buttons get debounced listeners, and each listener is given this fragment. The
 * view model is created on first access.
 */
package com.lanvirix.android.snapcard.ui.setting.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.viewBinding
import com.lanvirix.android.snapcard.databinding.FragmentUpdateEmailBinding
import app.ui.sheet.BaseViewModel
import app.ui.updateemail.ContinueClickHandler
import app.ui.updateemail.DismissClickListener
import app.ui.updateemail.InjectableUpdateEmailFragment
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.ui.setting.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateEmailFragment : InjectableUpdateEmailFragment() {
    val binding by viewBinding(FragmentUpdateEmailBinding::bind)
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is not
     * shared with the host activity.
     */
    val settingViewModel: SettingViewModel by viewModels()

    override fun getViewModelOwner(): BaseViewModel {
        return settingViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imgBack = binding.imgBack
        imgBack.setOnDebouncedClickListener(DismissClickListener(this))

        val btnContinue = binding.btnContinue
        btnContinue.setOnDebouncedClickListener(ContinueClickHandler(this))
    }

    companion object {
        /**
         * Takes no arguments. SettingAuthActivity shows this screen when its is_email extra is
         * true.
         */
        fun newInstance(): UpdateEmailFragment = UpdateEmailFragment()
    }
}
