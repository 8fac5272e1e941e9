/*
 * On click, starts SearchContactActivity for a result through the fragment's searchLauncher using
 * launchActivityForResultSlideUp, passing a CardUiBundleWriter built from the fragment.
 */
package app.network

import android.view.View
import app.ui.util.launchActivityForResultSlideUp
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity

internal class SearchContactClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.searchLauncher.launchActivityForResultSlideUp(
            fragment.requireActivity(),
            SearchContactActivity::class.java,
            CardUiBundleWriter(fragment)
        )
    }
}
