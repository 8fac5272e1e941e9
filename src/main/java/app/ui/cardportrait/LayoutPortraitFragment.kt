/*
 * Hosts the portrait layout's colour list. On view creation it builds an adapter over the shared
 * view model's colours, sends taps to LayoutItemClickHandler and the add button to AddItemAction,
 * syncs the third layout style and highlight with the stored overlay, and then posts a result
 * under the handlers' request key.
 */
package app.ui.cardportrait

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.card.request.CardRequest
import app.cardedit.background.SolidColorAdapter
import app.ui.sheet.BaseViewModel
import app.binding.viewBinding
import com.lanvirix.android.snapcard.databinding.FragmentLayoutPortraitBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel

class LayoutPortraitFragment : InjectableFragment() {
    override fun getViewModelOwner(): BaseViewModel = cardViewModel

    val binding: FragmentLayoutPortraitBinding by viewBinding(FragmentLayoutPortraitBinding::bind)
    /**
     * Scoped to the activity, so the handlers and other fragments read and write the same profile
     * and lists.
     */
    val cardViewModel: CardEditProfileViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val adapter = SolidColorAdapter(cardViewModel.colorHexesCopy).apply {
            onColorSelected = LayoutItemClickHandler(this@LayoutPortraitFragment)
            onAddColorClick = { AddItemAction(this@LayoutPortraitFragment).invoke(it) }
        }

        binding.recyclerViewColor.adapter = adapter

        // Without a profile the method returns before syncing anything or posting a result.
        val profile: CardRequest = cardViewModel.profileCopy ?: return
        val colorHex = profile.layoutOverlayValue


        val colorTemplate = cardViewModel.layoutStylesCopy.getOrNull(2)
        colorTemplate?.backgroundOverlay = colorHex

        adapter.run {
            // A stored value missing from the presets, such as a picked custom colour, yields -1
            // and clears the highlight.
            val index = cardViewModel.colorHexesCopy.indexOfFirst { it == colorHex }
            if (index == -1) {
                (binding.recyclerViewColor.adapter as? SolidColorAdapter)?.setSelectedIndex(-1)
            } else {
                (binding.recyclerViewColor.adapter as? SolidColorAdapter)?.setSelectedIndex(
                    cardViewModel.colorHexesCopy.indexOf(
                        colorHex
                    )
                )
            }
        }
        // Unlike the results the handlers post, this one carries no arg_is_selected flag.
        setFragmentResult("REQUEST_PORTRAIT", Bundle())
    }

    companion object

}
