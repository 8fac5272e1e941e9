/*
 * Shows a card picker that reads its cards from the parent share fragment and preselects the one
 * whose id came in the arguments. The list is drawn by a CardAdapter, and picks go to
 * CardClickRef, which keeps a reference to this dialog. The close icon and taps on the root view
 * both dismiss it, and refreshSelection closes it after a pick.
 */
package app.cardshare.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.card.change.CardAdapter
import com.lanvirix.android.snapcard.databinding.FragmentDialogSelectCardBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment

class SelectCardDialogFragment : HiltShareBaseFragment() {
    private lateinit var binding: FragmentDialogSelectCardBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogSelectCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imgClose.setOnDebouncedClickListener {
            dismiss()
        }
        binding.viewRoot.setOnDebouncedClickListener {
            dismiss()
        }
        // Without a ShareCardFragment parent, the card list is empty.
        val mainFragment = parentFragment as? ShareCardFragment
        val cards = mainFragment?.cards.orEmpty()
        val selectedCard = cards.firstOrNull { arguments?.getString("card_id_selected") == it.id }

        // Cards with ids a, b, c and an argument of b give position 1, while a missing or
        // unmatched id falls back to position 0.
        val selectedPosition = if (selectedCard != null) {
            cards.indexOf(selectedCard)
        } else {
            ZERO_INDEX
        }

        val cardAdapter = CardAdapter(cards.toMutableList())
        // Both the current and the last selection start at the same index.
        cardAdapter.selectedPosition = selectedPosition
        cardAdapter.lastSelected = selectedPosition

        @Suppress("UNCHECKED_CAST")
        cardAdapter.onCardSelected = CardClickRef(this) as (Int) -> Unit

        binding.recyclerViewCards.adapter = cardAdapter
    }


    /** A card was picked: the share screen now shows it, so the picker closes. */
    fun refreshSelection() {
        dismiss()
    }

    companion object {
        private const val ZERO_INDEX = 0
    }

}
