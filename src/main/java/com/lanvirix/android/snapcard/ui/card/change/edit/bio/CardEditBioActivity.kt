/*
 * Shows a container screen holding one bio-editing fragment, which gets the bio text from the
 * launching intent. The fragment sets the activity result under EXTRA_BIO and finishes. A back
 * press instead finishes with a right-side exit transition and sets no result.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit.bio

import androidx.activity.OnBackPressedCallback
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.ui.util.overrideExitRight
import app.ui.util.replaceFragment

@AndroidEntryPoint
class CardEditBioActivity : Hilt_CardEditBioActivity() {

    val binding by viewBinding(ActivityContainerBinding::inflate)

    override fun setupContent() {
        applyWindowStyle(true)

        val bio = intent?.getStringExtra(EXTRA_BIO)
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(
                R.id.frContainer,
                CardEditBioFragment.newInstance(bio),
            )
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // No setResult is made on this path, so the caller gets a canceled result and
                    // the edit is dropped.
                    finish()
                    overrideExitRight()
                }
            },
        )
    }

    companion object {
        const val EXTRA_BIO = "EXTRA_BIO"
    }
}
