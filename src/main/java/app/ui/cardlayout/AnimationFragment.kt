/*
 * Lists animations and reports the chosen id to the parent as the "REQUEST_ANIMATION" fragment
 * result. onViewCreated gives the shared animationItems list to the adapter, then refills that
 * list from getAnimations and reports either the argument's id or the first item's id. Clicks
 * reach eventItemClicked, which sends a locked pick to the paywall controller unless the paywall
 * state is enabled; otherwise it reports the id and moves the highlight.
 */
package app.ui.cardlayout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.FeatureTag
import app.binding.viewBinding
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.model.Animation as Animation2
import app.ui.sheet.BaseViewModel
import app.ui.util.onError
import app.ui.util.onSuccess
import com.lanvirix.android.snapcard.databinding.FragmentAnimationBinding
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import kotlinx.coroutines.flow.launchIn

class AnimationFragment : AnimationFragmentBase() {

    private val binding by viewBinding(FragmentAnimationBinding::bind)

    private val viewModel: CardAddContentViewModel by viewModels()

    /**
     * Refilled in place rather than replaced, because the adapter holds this same list.
     */
    private val animationItems: ArrayList<Animation2> = arrayListOf()

    override fun getViewModelOwner(): BaseViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AnimationListAdapter(animationItems)
        adapter.onItemClick = ::eventItemClicked
        binding.recyclerViewAnimation.adapter = adapter
        // The chain runs only once launchIn collects it in lifecycleScope, which cancels it with
        // the fragment's lifecycle.
        viewModel.networkRepository.getAnimations()
            .withErrorHandling(viewModel)
            .withLoading(viewModel)
            .onSuccess { response ->
                animationItems.clear()
                // Null data gives an empty list, so the fallback below reports a null id.
                animationItems.addAll(response.data ?: emptyList())
                // With the paywall already passed every animation is unlocked
                if (PaywallState.Companion.getInstance()?.enabled == true) {
                    animationItems.map { item -> item.isPremium = false }
                }
                binding.recyclerViewAnimation.adapter?.notifyDataSetChanged()
                // A matching id, say at index 3, sets selectedPosition and pendingPosition to 3;
                // an unknown id falls through to the first item.
                arguments?.getString("ARG_ANIMATION_ID")?.let { id ->
                    animationItems.find { it.id == id }?.let { target ->
                        (binding.recyclerViewAnimation.adapter as? AnimationListAdapter)?.apply {
                            selectedPosition = animationItems.indexOf(target)
                            pendingPosition = selectedPosition
                        }
                        // The block's own animation is reported, not the list's first one.
                        setFragmentResult("REQUEST_ANIMATION", Bundle().apply { putString("ARG_ANIMATION_ID", target.id) })
                        // Skips the first-item fallback below so it does not overwrite this
                        // result.
                        return@onSuccess
                    }
                }
                setFragmentResult(
                    "REQUEST_ANIMATION",
                    Bundle().apply { putString("ARG_ANIMATION_ID", animationItems.firstOrNull()?.id) }
                )
            }
            .onError { error ->
                showSnackbar(binding.root, error.message)
            }
            .launchIn(lifecycleScope)
    }

    private fun eventItemClicked(position: Int) {
        val pickState = animationItems.getOrNull(position)
        // Anything but an explicit false counts as locked, and so does a position outside the
        // list.
        val pickIsLocked = pickState == null || pickState.isPremium != false
        if (pickIsLocked && PaywallState.Companion.getInstance()?.enabled != true) {
            // The callback re-enters with the same position, so the lock and paywall checks run
            // again.
            paywallController?.requestPurchased(FeatureTag.BUTTON_ANIMATION) {
                eventItemClicked(position)
            }
            return
        }
        setFragmentResult(
            "REQUEST_ANIMATION",
            Bundle().apply { putString("ARG_ANIMATION_ID", animationItems.getOrNull(position)?.id) }
        )
        (binding.recyclerViewAnimation.adapter as? AnimationListAdapter)?.apply {
            selectedPosition = position
            notifyItemChanged(position)
            // Moving from row 2 to row 5 redraws rows 5 and 2, then stores 5 as the row to clear
            // on the next click.
            notifyItemChanged(pendingPosition)
            pendingPosition = position
        }
    }
}
