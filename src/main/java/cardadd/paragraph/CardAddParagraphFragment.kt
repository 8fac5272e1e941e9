/*
 * Builds a screen for creating or editing a paragraph entry of a card. It reads an optional
 * CardContent from the arguments and sets up two selector lists, one for emphasis and one for
 * alignment. If content is present, it fills in the text, the selections and the hidden switch,
 * and shows the edit-only views. defaultEmphasis and defaultPosition hold the current choices as
 * style names. The click and selection handlers are given the fragment itself.
 */
package cardadd.paragraph

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.viewModels

import app.binding.viewBinding
import app.cardadd.header.EmphasisAdapter
import app.cardadd.header.PositionHeaderAdapter
import app.model.CardContent
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible

import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardAddParagraphBinding
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel

class CardAddParagraphFragment : BaseFragment() {

    val binding by viewBinding(FragmentCardAddParagraphBinding::bind)


    /**
     * Null means a new paragraph; when set, onViewCreated switches to edit mode, and the delete
     * continuation reads its id.
     */
    var cardContent: CardContent? = null


    /**
     * List order matters: adapter indices and the indexOfFirst lookups in onViewCreated both refer
     * to positions in this list.
     */
    val paragraphEmphasisOptions = listOf(
        R.string.none,
        R.string.underline,
        R.string.s
    )

    val paragraphPositionOptions = listOf(
        R.drawable.ic_left,
        R.drawable.ic_center,
        R.drawable.ic_right
    )

    /**
     * Hold names in the form emphasisToStyle and positionToAlign return; onViewCreated may
     * overwrite both.
     */
    var defaultEmphasis = "none"
    var defaultPosition = "center"

    val viewModel: CardAddContentViewModel by viewModels()
    override fun getViewModelHolder(): BaseViewModel = viewModel


    companion object {
        fun newInstance(cardId: String?, cardContent: CardContent?): CardAddParagraphFragment {
            val fragment = CardAddParagraphFragment()
            val args = Bundle()
            args.putString("ARG_CARD_ID", cardId)
            // This key must match the one read back in onViewCreated.
            args.putParcelable("arg_card_content", cardContent)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.setOnDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.tvSave.setOnDebouncedClickListener(CardAddParagraphSaveClick(this@CardAddParagraphFragment))
        binding.edtParagraph.addTextChangedListener(ParagraphTextWatcher(binding))

        binding.tvDelete.setOnDebouncedClickListener(CardAddParagraphDeleteClick(this@CardAddParagraphFragment))


        // Get the card data
        cardContent = arguments?.let {
            // From API 33 the typed getter is used; older versions use the untyped one with a safe
            // cast, so a value of another type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_card_content", CardContent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("arg_card_content") as? CardContent
            }
        }

        // Setup the adapters
        val emphasisAdapter = EmphasisAdapter(paragraphEmphasisOptions)
        emphasisAdapter.onItemSelected = EmphasisSelectionHandler(this@CardAddParagraphFragment)
        // Index 1 is R.string.underline, so the line below sets defaultEmphasis to "underline"
        // rather than the field's initial "none".
        emphasisAdapter.selectedPosition =
            1
        emphasisAdapter.previousPosition =
            1
        // A new paragraph saves the emphasis shown as selected.
        defaultEmphasis = emphasisToStyle(paragraphEmphasisOptions[emphasisAdapter.selectedPosition])
        binding.recyclerViewEmphasis.adapter = emphasisAdapter


        val positionAdapter = PositionHeaderAdapter(paragraphPositionOptions)
        positionAdapter.onItemSelected = PositionSelectionHandler(this@CardAddParagraphFragment)
        // Index 1 is R.drawable.ic_center, which matches defaultPosition's initial "center".
        positionAdapter.selectPosition(1)
        binding.recyclerViewPosition.adapter = positionAdapter

        // Setup UI
        activity?.hideKeyboardOnTouch(binding.root)


        // Load existing card data if editing
        cardContent?.let { content ->
            binding.tvTitle.text = getString(R.string.edit_paragraph_button)


            binding.edtParagraph.setText(content.paragraph)

            // Each option is mapped back to a style name and compared with the saved one, so a
            // saved "strikethrough" gives index 2; no match gives -1.
            val emphasisPosition =
                paragraphEmphasisOptions.indexOfFirst { emphasisToStyle(it) == content.paragraphEmphasis }
            // positionToAlign has a "left" fallback, but every listed drawable has its own
            // mapping, so an unrecognised saved value still gives -1.
            val positionIndex =
                paragraphPositionOptions.indexOfFirst { positionToAlign(it) == content.paragraphPosition }

            content.paragraph

            // Set emphasis selection - preserve current selection if no saved value found
            if (emphasisPosition != -1) {
                // The field and the adapter are updated together, so the saved value and the shown
                // selection agree.
                defaultEmphasis = emphasisToStyle(paragraphEmphasisOptions[emphasisPosition])
                (binding.recyclerViewEmphasis.adapter as? EmphasisAdapter)?.let { adapter ->
                    adapter.selectedPosition = emphasisPosition
                    adapter.previousPosition = emphasisPosition
                }
            }

            // Set position selection - preserve current selection if no saved value found
            if (positionIndex != -1) {
                defaultPosition = positionToAlign(paragraphPositionOptions[positionIndex])
                (binding.recyclerViewPosition.adapter as? PositionHeaderAdapter)?.selectPosition(positionIndex)
            }


            // A null hided value is treated as not hidden.
            binding.btnSwitch.isChecked = content.hided ?: false
            binding.grEdit.setVisible()
            return
        }
    }

    // Maps an emphasis option's string resource to its style name
    fun emphasisToStyle(emphasisResId: Int): String {
        // R.string.none falls into the else branch, as does any unknown id, giving "none".
        return when (emphasisResId) {
            R.string.underline -> "underline"
            R.string.s -> "strikethrough"
            else -> "none"
        }
    }

    /**
     * Maps an alignment icon's drawable resource to its alignment name.
     */
    fun positionToAlign(positionResId: Int): String {
        return when (positionResId) {
            R.drawable.ic_left -> "left"
            R.drawable.ic_center -> "center"
            R.drawable.ic_right -> "right"
            else -> "left"  // Default to left if unknown
        }
    }
}
