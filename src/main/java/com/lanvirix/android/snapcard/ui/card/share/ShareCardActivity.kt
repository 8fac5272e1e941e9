/*
 * Hosts the card-sharing screen and decides what the back gesture does. It places a
 * ShareCardFragment, given the intent's card_id, in the container. Three public flags start false
 * and are read fresh on each back press, so code holding the activity can change them at any time
 * before then. While changes are unsaved, back asks for confirmation. Otherwise it pops one
 * fragment back-stack entry, and it finishes only when that stack is empty, returning
 * add_to_wallet if a result was requested.
 */
package com.lanvirix.android.snapcard.ui.card.share

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.binding.viewBinding
import app.card.ConfirmDialogFragment
import app.cardshare.ui.ShareCardResetHandler
import app.model.ConfirmData
import app.ui.util.overrideEnterDown
import app.ui.util.replaceFragment
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareCardActivity : Hilt_ShareCardActivity() {

    private val binding by viewBinding(ActivityContainerBinding::inflate)

    /**
     * While true, back shows the discard-changes dialog instead of leaving, and this check comes
     * before popping the back stack.
     */
    @JvmField var hasUnsavedChanges = false
    @JvmField var shouldSetResult = false
    var addToWallet = false

    override fun setupContent() {
        applyWindowStyle(immersive = true)
        // This is null when the extra is absent, and the fragment then receives a null card_id.
        val cardId = intent.getStringExtra("card_id")
        val fragment = ShareCardFragment().apply {
            arguments = Bundle().apply { putString("card_id", cardId) }
        }
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(R.id.frContainer, fragment)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    hasUnsavedChanges -> {
                        val confirmData = ConfirmData(
                            titleRes = R.string.changes_not_save,
                            descRes = R.string.changes_not_save_desc,
                            negativeButtonTextRes = R.string.keep_editing,
                            positiveButtonTextRes = R.string.discard,
                            colorNegative = R.color.colorPrimary
                        )
                        ConfirmDialogFragment.show(
                            supportFragmentManager,
                            this@ShareCardActivity,
                            confirmData,
                            ShareCardResetHandler(this@ShareCardActivity) as (Boolean) -> Unit
                        )
                    }

                    supportFragmentManager.backStackEntryCount > 0 -> {
                        supportFragmentManager.popBackStack()
                    }

                    else -> {
                        // When this flag is false the activity finishes without setting a result,
                        // and addToWallet is not sent back.
                        if (shouldSetResult) {
                            this@ShareCardActivity.setResultWithExtras {
                                putBoolean("add_to_wallet", addToWallet)
                            }
                        }
                        finish()
                        overrideEnterDown()
                    }
                }
            }
        })
    }
}
