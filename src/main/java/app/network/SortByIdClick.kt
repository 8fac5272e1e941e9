/*
 * Passes the sort key "-_id" to NetworkFragment.applySort, then puts a checkmark at the right side
 * of tvOldest. No other view's drawable is changed here.
 */
package app.network

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentNetworkBinding
import com.lanvirix.android.snapcard.R

class SortByIdClick(
    private val fragment: NetworkFragment,
    private val binding: FragmentNetworkBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.applySort("-_id")
        binding.tvOldest.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_checkmark, 0
        )
    }
}
