package com.lanvirix.android.snapcard.ui.card.change.edit

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.card.change.CardChangeStatusLiveData
import app.card.request.PrioritiesRequest
import app.model.Priority
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.overrideExitRight
import app.ui.util.replaceFragment
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

/**
 * Manage my cards: the list of the user's cards to reorder, rename and delete, opened from the
 * card switcher ("Edit"). The order the user drags is sent once, when the screen is left; the
 * switcher then reloads its list.
 */
@AndroidEntryPoint
class CardEditActivity : Hilt_CardEditActivity() {
    private val binding by viewBinding(ActivityContainerBinding::inflate)
    val viewModel: CardEditViewModel by viewModels()

    /** The positions the user dragged the cards to, one entry per moved card. */
    val priorities = ArrayList<Priority>()

    /** Set when the user leaves to create another card. */
    var newCard = false

    /** Index, in the list, of the card that was current when the screen opened. */
    var selectedPosition = 0

    /** Set when the current card was deleted here. */
    var deleteCurrent = false

    override fun setupContent() {
        applyWindowStyle(true)
        // The current card is the one the card tab shows; it opens selected.
        val cardId = CardChangeStatusLiveData.get().getCurrentPair()?.first
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            replaceFragment(R.id.frContainer, CardEditFragment.newInstance(cardId), false)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                savePrioritiesAndFinish()
            }
        })
    }

    /**
     * Sends the new order (if any card moved), then returns RESULT_OK so the caller reloads. A
     * failed save is shown and the screen stays open.
     */
    fun savePrioritiesAndFinish() {
        if (priorities.isEmpty()) {
            leave()
            return
        }
        viewModel.setCardPriority(PrioritiesRequest(priorities.toList()))
            .onSuccess { leave() }
            .onError { showErrorSnackbar(binding.root, it.message) }
            .launchIn(lifecycleScope)
    }

    private fun leave() {
        // The switcher reads these: a new card opens its create prompt, a deleted current card
        // moves the Card tab to the first card left.
        setResultWithExtras {
            putBoolean("ARG_NEW_CARD", newCard)
            putBoolean("ARG_DELETE_CURRENT", deleteCurrent)
        }
        finish()
        overrideExitRight()
    }
}
