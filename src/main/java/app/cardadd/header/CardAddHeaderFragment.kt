/*
 * Shows a screen for editing a card header, with debounced buttons, an emphasis list, a position
 * list and a text-size label. In edit mode it preloads these fields from a CardContent passed in
 * its arguments. newInstance writes the arguments and onViewCreated reads them, so the fragment
 * must be built through newInstance to open with existing content. emphasisToName and
 * positionToName turn the lists' resource ids into stored names, and headerToTag turns display
 * labels back into tags.
 */
package app.cardadd.header

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.sheet.BaseViewModel
import app.binding.viewBinding
import app.model.CardContent
import app.ui.util.setGone
import app.ui.util.hideKeyboardOnTouch as setupRootView
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardAddHeaderBinding
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel

class CardAddHeaderFragment : CardAddHeaderBaseFragment() {

    val binding by viewBinding(FragmentCardAddHeaderBinding::bind)

    val viewModel by viewModels<CardAddContentViewModel>()

    // Emphasis options (none, underline, strikethrough)
    @JvmField val positionIds = listOf(
        R.string.none, R.string.underline, R.string.s
    )

    // Position options (left, center, right)
    @JvmField val emphasisIds = listOf(
        R.drawable.ic_left, R.drawable.ic_center, R.drawable.ic_right
    )

    @JvmField var cardContent: CardContent? = null

    /**
     * Default names stored as plain strings, in the same form that emphasisToName and
     * positionToName return.
     */
    @JvmField var emphasis = "none"
    @JvmField var position = "center"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imgBack.setOnDebouncedClickListener(BackPressClickListener(this@CardAddHeaderFragment))
            tvSave.setOnDebouncedClickListener(SaveCardClickListener(this@CardAddHeaderFragment))
            tvTextSize.setOnDebouncedClickListener(TextSizeClickListener(this@CardAddHeaderFragment))
            tvDelete.setOnDebouncedClickListener(DeleteConfirmClickListener(this@CardAddHeaderFragment))
        }
        // Only results posted to childFragmentManager under this key reach this listener, and it
        // is bound to the view lifecycle, so it is dropped along with the view.
        childFragmentManager.setFragmentResultListener("REQUEST_TEXT_SIZE", viewLifecycleOwner) { _, result ->
            binding.tvHeading.text = result.getString("ARG_TEXT_SIZE")
        }

        // API 33 added a typed getParcelable; older versions use the deprecated untyped call plus
        // a safe cast, so a missing or wrong-typed value yields null on both paths.
        cardContent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("arg_card_content", CardContent::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("arg_card_content") as? CardContent
        }

        with(binding) {
            // The emphasis adapter is built from positionIds, which holds the emphasis string ids,
            // and starts with index 0 selected.
            val emphasisAdapter = EmphasisAdapter(positionIds)

            SelectItemHandler(this@CardAddHeaderFragment).let {
                emphasisAdapter.onItemSelected = it as (Int) -> Unit
                emphasisAdapter.selectedPosition = 0
                emphasisAdapter.previousPosition = 0
            }

            recyclerViewEmphasis.adapter = emphasisAdapter

            val positionAdapter = PositionHeaderAdapter(emphasisIds)

            SelectPeriodHandler(this@CardAddHeaderFragment).let {
                positionAdapter.onItemSelected = it as (Int) -> Unit
                // The position adapter is built from emphasisIds, which holds the position icons,
                // and starts at index 0, the left icon.
                positionAdapter.selectPosition(0)
            }

            recyclerViewPosition.adapter = positionAdapter

            activity?.let {
                setupRootView(it, root)
            }
        }

        // Runs after both adapters are attached, because setHeaderCardItem reads them back from
        // the RecyclerViews to apply the stored selection.
        cardContent?.let {
            setHeaderCardItem(it)
        }
    }

    override fun baseViewModel(): BaseViewModel = viewModel

    private fun setHeaderCardItem(cardContent: CardContent) = with(binding) {
        tvTitle.text = getString(R.string.edit_header_button)
        edtHeader.setText(cardContent.header)

        // Maps the stored tag to a label: "h2" gives "Heading 2" and "normal" gives "Normal". Null
        // clears the text, and any other tag shows "Heading 1".
        tvHeading.text = when (cardContent.headerTextSize) {
            null -> null
            "h1" -> "Heading 1"
            "h2" -> "Heading 2"
            "h3" -> "Heading 3"
            "Normal".lowercase() -> "Normal"
            else -> "Heading 1"
        }

        // find emphasis index by name (none, underline, strikethrough)
        val emphasisIndex: Int = positionIds.indexOfFirst {
            // Compares the stored name with each id's name; for example, "underline" matches index
            // 1. An unknown name gives -1, which leaves the default selection in place.
            emphasisToName(it) == cardContent.headerEmphasis }

        // find position index by name (left, center, right)
        val positionIndex: Int = emphasisIds.indexOfFirst {
            positionToName(it) == cardContent.headerPosition }

        // Selected and previous positions are set together here, the same way onViewCreated sets
        // them.
        if (emphasisIndex != -1) {
            (recyclerViewEmphasis.adapter as? EmphasisAdapter)?.apply {
                selectedPosition = emphasisIndex
                previousPosition = emphasisIndex
            }
        }

        if (positionIndex != -1) {
            (recyclerViewPosition.adapter as? PositionHeaderAdapter)?.selectPosition(positionIndex)
        }

        // A null hided flag shows as unchecked.
        btnSwitch.isChecked = cardContent.hided ?: false

        grEdit.setGone()
    }

    /**
     * Any id outside the three emphasis strings maps to "none".
     */
    fun emphasisToName(tagId: Int) = when (tagId) {
        R.string.none -> "none"
        R.string.underline -> "underline"
        R.string.s -> "strikethrough"
        else -> "none"
    }

    /**
     * Any id outside the three position icons maps to "left".
     */
    fun positionToName(tagId: Int) = when (tagId) {
        R.drawable.ic_center -> "center"
        R.drawable.ic_right -> "right"
        R.drawable.ic_left -> "left"
        else -> "left"
    }

    /**
     * Reverses the label mapping in setHeaderCardItem; an unknown label returns the text "Heading
     * 1" rather than a tag.
     */
    fun headerToTag(header: String) = when (header) {
        "Heading 1" -> "h1"
        "Heading 2" -> "h2"
        "Heading 3" -> "h3"
        "Normal" -> "Normal".lowercase()
        else -> "Heading 1"
    }

    companion object {
        /**
         * Both values may be null; with a null cardContent, onViewCreated skips setHeaderCardItem
         * and the screen keeps its default state.
         */
        fun newInstance(cardId: String?, cardContent: CardContent?) = CardAddHeaderFragment().apply {
            arguments = Bundle().apply {
                putString("ARG_CARD_ID", cardId)
                putParcelable("arg_card_content", cardContent)
            }
        }
    }
}
