/*
 * Hosts the card-profile edit fragment and decides what a back press does. setupContent passes the
 * intent's card id to a CardEditProfileFragment and registers one back callback. That callback
 * reads flags and baselines that other code sets on this activity, and on exit compares the
 * baselines against the view model's profile.
 */
package com.lanvirix.android.snapcard.ui.card.profile

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.cardprofile.ProfileStateResetter
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import app.card.ConfirmDialogFragment
import app.ui.util.replaceFragment
import app.ui.util.setResultWithExtras
import app.model.ConfirmData
import app.binding.viewBinding

@AndroidEntryPoint
class CardEditProfileActivity :
    Hilt_CardEditProfileActivity() {

    private val binding by viewBinding(ActivityContainerBinding::inflate)
    private val viewModel: CardEditProfileViewModel by viewModels()

    @JvmField
    var hasUnsavedChanges = false
    @JvmField
    var isResultPending = false
    /**
     * These are the baselines compared against the view model's profile on exit to decide which
     * update flags go into the result.
     */
    var originalBio = ""
    var originalAvatarSrc = ""


    override fun setupContent() {
        applyWindowStyle(false)
        // This is null when the extra is missing, and the fragment then receives a null
        // ARG_CARD_ID.
        val cardId = intent.getStringExtra("EXTRA_CARD_ID")

        // A new fragment is built on every call, but on recreation it is discarded by the check
        // below.
        val fragment = CardEditProfileFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_CARD_ID", cardId)
            }
        }
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(R.id.frContainer, fragment, false)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Order matters: unsaved changes are checked before the back stack, so the dialog
                // appears even when an inner entry could be popped.
                when {
                    hasUnsavedChanges -> {
                        ConfirmDialogFragment.show(
                            supportFragmentManager,
                            this@CardEditProfileActivity,
                            ConfirmData(
                                R.string.changes_not_save,
                                R.string.changes_not_save_desc,
                                R.string.keep_editing,
                                R.string.discard,
                                R.color.colorPrimary,
                            ),
                            { ProfileStateResetter(this@CardEditProfileActivity).invoke(it) },
                        )
                    }

                    supportFragmentManager.backStackEntryCount > 0 -> {
                        supportFragmentManager.popBackStack()
                    }

                    else -> {
                        if (isResultPending) {
                            // Flag bio and avatar changes in the result
                            setResultWithExtras {
                                // When profile is null the baseline is compared with null, so
                                // originalBio "" against a null profile still sets
                                // EXTRA_IS_UPDATED_BIO; the avatar check below behaves the same
                                // way.
                                if (originalBio != viewModel.profile?.bio)
                                    putBoolean("EXTRA_IS_UPDATED_BIO", true)

                                if (originalAvatarSrc != viewModel.profile?.avatar?.src)
                                    putBoolean("EXTRA_IS_UPDATED_AVATAR", true)
                            }
                        }
                        // Without isResultPending the activity finishes without setting a result
                        // here.
                        finish()
                    }
                }
            }
        })
    }
}
