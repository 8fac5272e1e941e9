/*
 * Hosts the card-content edit fragment and controls back navigation. The card id from the
 * launching intent goes to the fragment as an argument. A back press first asks to discard pending
 * changes, then pops the fragment back stack, and otherwise finishes with an OK result.
 */
package com.lanvirix.android.snapcard.ui.card.content.edit

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.binding.viewBinding
import app.ui.util.finishWithResultOk
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CardContentEditActivity : Hilt_CardContentEditActivity() {
    private val binding by viewBinding(ActivityContainerBinding::inflate)

    // When set, leaving the screen asks for confirmation first
    @JvmField
    var hasPendingConfirm = false

    override fun setupContent() {
        applyWindowStyle(true)

        // A missing id extra becomes an empty string, so the fragment is still created.
        val cardId = intent.getStringExtra("extra_card_id") ?: ""
        val fragment = CardContentEditFragment().apply {
            arguments = Bundle().apply { putString(CardContentEditFragment.ARG_CARD_ID, cardId) }
        }
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(R.id.frContainer, fragment, false)
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (hasPendingConfirm) {
                        // After confirmation the flag is cleared and back is dispatched again;
                        // this callback is still enabled, so it runs once more and takes the pop
                        // or finish branch.
                        confirmDiscardChanges({
                            hasPendingConfirm = false
                            onBackPressedDispatcher.onBackPressed()
                        })
                    } else if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        finishWithResultOk(this@CardContentEditActivity)
                        finish()
                    }
                }
            },
        )
    }
}
