/*
 * Hosts one of two fragments in frContainer and handles back presses for it. The EXTRA_OPEN_EDIT
 * intent flag chooses the fragment: the social-edit fragment, or the add-icon fragment. On back,
 * the activity pops its fragment back stack or finishes. It shows a discard-changes dialog instead
 * only when the edit fragment is on screen and hasUnsavedChanges is true. Both public flags are
 * only read here.
 */
package com.lanvirix.android.snapcard.ui.card.change.edit.social

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import app.card.ConfirmDialogFragment
import app.card.social.FinishIfNotConfirmed
import app.model.ConfirmData
import app.social.icon.AddSocialIconFragment
import app.binding.viewBinding
import app.ui.util.finishWithResultOk
import app.ui.util.overrideEnterDown
import app.ui.util.overrideExitRight
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding

internal class CardEditSocialActivity : Hilt_CardEditSocialActivity() {

    val binding by viewBinding(BindingInflater)

    /**
     * While true and the edit fragment is shown, back opens the discard dialog instead of leaving.
     */
    @JvmField
    var hasUnsavedChanges = false
    /**
     * When true, a closing back press calls finishWithResultOk on this activity before finish.
     */
    @JvmField
    var hasTransitionAnimation = false

    /**
     * Function object given to viewBinding; it inflates the container layout from the supplied
     * inflater.
     */
    private object BindingInflater : (LayoutInflater) -> ActivityContainerBinding {
        override fun invoke(layoutInflater: LayoutInflater): ActivityContainerBinding {
            return ActivityContainerBinding.inflate(layoutInflater)
        }
    }

    override fun setupContent() {
        applyWindowStyle(true)

        // Missing extras give null strings and openEdit false, so the add-icon screen is the
        // default.
        val cardId: String? = intent.getStringExtra("EXTRA_CARD_ID")
        val socialIconPlacement: String? = intent.getStringExtra("EXTRA_SOCIAL_ICON_PLACEMENT")
        val openEdit: Boolean = intent.getBooleanExtra("EXTRA_OPEN_EDIT", false)

        // For example, EXTRA_OPEN_EDIT true builds CardEditSocialFragment with placement and card
        // id as arguments; false or absent gives AddSocialIconFragment.newInstance(cardId, false).
        openEdit.run {
            if (this) CardEditSocialFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_SOCIAL_ICON_PLACEMENT", socialIconPlacement)
                    putString("ARG_CARD_ID", cardId)
                }
            }
            else AddSocialIconFragment.newInstance(cardId, false)
        }.also {
            // A recreated activity gets its fragment back from the saved state, so it is added only once.
            if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
                replaceFragment(R.id.frContainer, it)
            }
        }

        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this /* lifecycle owner */, object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {

                supportFragmentManager.findFragmentById(R.id.frContainer).also {
                    // With no unsaved changes, or any fragment other than the edit one, back pops
                    // an entry if the stack has one and otherwise finishes.
                    if (!hasUnsavedChanges || it !is CardEditSocialFragment) {
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack()
                        } else {
                            if (hasTransitionAnimation) finishWithResultOk(this@CardEditSocialActivity)
                            finish()
                        }
                    } else {

                        val data = ConfirmData(
                            titleRes = R.string.changes_not_save,
                            descRes = R.string.changes_not_save_desc,
                            negativeButtonTextRes = R.string.keep_editing,
                            positiveButtonTextRes = R.string.discard,
                            colorNegative = R.color.colorPrimary
                        )

                        // The chosen dialog action is passed to FinishIfNotConfirmed built for
                        // this activity.
                        ConfirmDialogFragment.show(
                            supportFragmentManager = supportFragmentManager,
                            lifecycleOwner = this@CardEditSocialActivity,
                            confirmData = data,
                            onActionClicked = { FinishIfNotConfirmed(this@CardEditSocialActivity).invoke(it) }
                        )
                    }
                }

                // The transition depends only on the launch mode: edit uses the exit-right
                // override, add uses enter-down.
                if (openEdit) overrideExitRight() else overrideEnterDown()
            }
        })

    }

}
