/*
 * Hides the sort panel whatever view was clicked. As a Function1 it fits any (View) -> Unit
 * listener.
 */
package app.network

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentNetworkBinding
import app.ui.util.setGone

class HideSortViewClick(
    private val binding: FragmentNetworkBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        binding.viewSort.setGone()
    }
}
