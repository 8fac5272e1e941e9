package com.lanvirix.android.snapcard.ui.setting.account

import app.binding.viewBinding
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import app.ui.sheet.BaseMvpFragment
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.auth.PhoneFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingAuthActivity : Hilt_SettingAuthActivity() {

    private val binding by viewBinding(ActivityContainerBinding::inflate)

    override fun setupContent() {
        applyWindowStyle(true)
        // Both extras default to false, so a launch without extras opens the phone screen rather
        // than the email one.
        val fragment: BaseMvpFragment = if (intent.getBooleanExtra("is_email", false)) {
            UpdateEmailFragment.newInstance()
        } else {
            PhoneFragment.newInstance(intent.getBooleanExtra("is_add_phone", false), true)
        }
        // The chosen fragment is placed into frContainer of this activity's layout.
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(containerId = R.id.frContainer, fragment = fragment, addToBackStack = false)
        }
    }
}
