package com.lanvirix.android.snapcard.ui.card.change.edit.social

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.card.request.SocialPrioritiesRequest
import app.card.social.BottomPlacementClickHandler
import app.card.social.CardDragFunction
import app.card.social.DismissClickHandler
import app.card.social.EditClickFunction
import app.card.social.InjectableFragment
import app.card.social.OpenIconPickerClickHandler
import app.card.social.SaveClickHandler
import app.card.social.SetSocialPrioritiesCoroutine
import app.card.social.SocialIconEditAdapter
import app.card.social.SocialPrioritiesCoroutine
import app.card.social.TopPlacementClickHandler
import app.model.Card
import app.model.ContentPriority
import app.network3.UpdateSocialPrioritiesFlow
import app.ui.sheet.BaseViewModel
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardEditSocialBinding
import data.network.response.CardSocialIconResponse
import kotlinx.coroutines.flow.launchIn

/**
 * The card's social icons: drag to reorder them, place them at the top or the bottom of the card,
 * tap one to edit it, "+" to add one. Save sends the new order (cardSocialIcons/priorities) and
 * the card with its placement and icons (PUT cards/{id}).
 */
class CardEditSocialFragment : InjectableFragment() {

    @get:JvmName("binding")
    val binding by viewBinding(FragmentCardEditSocialBinding::bind)

    val cardEditViewModel: CardEditSocialViewModel by activityViewModels()

    var cardId = ""

    /** "top" or "bottom"; starts as the card's placement. */
    var iconPlacement: String? = null

    /** The card as loaded; Save writes the placement and the icons into it before sending it. */
    var cardData: Card? = null

    /** The card's icons in their order on screen; the adapter shows this same list. */
    @JvmField
    val cardSocialIcons = mutableListOf<CardSocialIconResponse>()

    fun getBinding() = binding

    override fun getViewModelOwner(): BaseViewModel = cardEditViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardId = arguments?.getString("ARG_CARD_ID").orEmpty()
        iconPlacement = arguments?.getString("ARG_SOCIAL_ICON_PLACEMENT")

        binding.imgBack.setOnDebouncedClickListener(DismissClickHandler(this))
        binding.imgAdd.setOnDebouncedClickListener(OpenIconPickerClickHandler(this))
        binding.tvTop.setOnDebouncedClickListener(TopPlacementClickHandler(this))
        binding.tvBottom.setOnDebouncedClickListener(BottomPlacementClickHandler(this))
        binding.btnSave.setOnDebouncedClickListener {
            requestSetSocialPriorities()
            SaveClickHandler(this).invoke(it)
        }
        if (iconPlacement == "bottom") {
            setPlacementSelected(binding.tvBottom, false)
            setPlacementUnselected(binding.tvTop, true)
        } else {
            setPlacementSelected(binding.tvTop, true)
            setPlacementUnselected(binding.tvBottom, false)
        }

        val adapter = SocialIconEditAdapter(cardSocialIcons)
        adapter.onTextClick = { EditClickFunction(this).invoke(it) }
        adapter.onMove = { from, to -> CardDragFunction(this).invoke(from, to) }
        binding.recyclerView.adapter = adapter
        adapter.touchHelper.attachToRecyclerView(binding.recyclerView)

        // The add screen and the one-icon editor report on the activity's fragment manager.
        for (key in listOf("REQUEST_ADD_SOCIAL", "REQUEST_EDIT_SOCIAL_DIALOG")) {
            parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, _ ->
                requestCardDetail()
            }
        }
        requestCardDetail()
    }

    fun requestCardDetail() {
        cardEditViewModel.cardDetail(cardId)
            .withLoading(cardEditViewModel)
            .withErrorHandling(cardEditViewModel)
            .onSuccess { response ->
                cardData = response.data
                cardSocialIcons.clear()
                cardSocialIcons.addAll(response.data?.cardSocialIcon.orEmpty().sortedBy { it.priority ?: Int.MAX_VALUE })
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            .onError { showSnackbar(binding.root, it.message) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Sends each icon's position as its priority. */
    fun requestSetSocialPriorities() {
        val priorities = cardSocialIcons.mapIndexed { index, icon -> ContentPriority(icon.id, index) }
        UpdateSocialPrioritiesFlow(cardEditViewModel.networkRepository, SocialPrioritiesRequest(priorities))()
            .withLoading(cardEditViewModel)
            .withErrorHandling(cardEditViewModel)
            .onSuccess { SetSocialPrioritiesCoroutine(null).invoke(it, null) }
            .onError(SocialPrioritiesCoroutine(this))
            .launchIn(lifecycleScope)
    }

    /** left is true for the first of the two placement buttons. */
    fun setPlacementSelected(view: TextView, left: Boolean) {
        view.isSelected = true
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_selected)
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }

    fun setPlacementUnselected(view: TextView, left: Boolean) {
        view.isSelected = false
        view.background = null
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorNeutral4))
    }
}
