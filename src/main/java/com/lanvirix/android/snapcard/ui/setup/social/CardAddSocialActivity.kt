package com.lanvirix.android.snapcard.ui.setup.social

import app.ui.util.replaceFragment
import app.social.icon.AddSocialIconFragment as CardAddSocialFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding

@AndroidEntryPoint
class CardAddSocialActivity : Hilt_CardAddSocialActivity() {
    val binding: ActivityContainerBinding by viewBinding(ActivityContainerBinding::inflate)

    override fun setupContent() {
        applyWindowStyle(true)
        // This activity only hosts CardAddSocialFragment, placed into R.id.frContainer; the
        // screen's content lives in that fragment.
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(R.id.frContainer, CardAddSocialFragment(), false)
        }
    }
}
