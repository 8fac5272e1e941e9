package app.layoutpicker

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment

class ItemClickHandler(
    private val receiver: EditLayoutFragment,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Switches without animation; the index must also be valid in layoutStylesCopy.
        receiver.binding.viewPager.setCurrentItem(index, false)
        receiver.viewModel.apply {
            // Stored lowercase to match the lookup in setupViewPager.
            profile?.layout =
                layoutStylesCopy[index].layoutType.toString().lowercase()
        }
        // A layout chosen alone is a change to save: the hub's REQUEST_LAYOUT listener turns Save on
        // (given the background image already picked, which that listener otherwise clears).
        receiver.setFragmentResult("REQUEST_LAYOUT", bundleOf("ARG_URI" to (receiver.parentFragment as? CardEditProfileFragment)?.cameraUri?.toString()))
    }
}
