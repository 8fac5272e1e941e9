/*
 * Click handler that sorts the fragment's list by "_id" and puts a checkmark on the newest option.
 */
package app.network

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentNetworkBinding
import com.lanvirix.android.snapcard.R
import kotlin.jvm.internal.Lambda

class CheckmarkClickHandler(
    private val fragment: NetworkFragment,
    private val cmpContactsList: FragmentNetworkBinding
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        fragment.applySort("_id")
        // Zero in the other three slots leaves those sides with no drawable.
        cmpContactsList.tvNewest.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_checkmark,
            0
        )

    }
}
