/*
 * Passes the sort key "name" to NetworkFragment.applySort, then puts a checkmark at the right side
 * of tvName. No other view's drawable is changed here.
 */
package app.network

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentNetworkBinding
import com.lanvirix.android.snapcard.R

class SortByNameClick(
    private val fragment: NetworkFragment,
    private val binding: FragmentNetworkBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.applySort("name")
        binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_checkmark, 0
        )
    }
}
