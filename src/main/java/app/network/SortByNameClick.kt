package app.network

import android.view.View
import app.ui.binding.FragmentNetworkBinding
import com.lanvirix.android.snapcard.R

class SortByNameClick(
    private val fragment: NetworkFragment,
    private val binding: FragmentNetworkBinding
) : Function1<View, Unit> {
    /**
     * Applies the name sort order first, then puts a checkmark at the end of this option.
     */
    override fun invoke(view: View) {
        fragment.applySortOrder("name")
        binding.sortByName.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_checkmark, 0
        )
    }
}
