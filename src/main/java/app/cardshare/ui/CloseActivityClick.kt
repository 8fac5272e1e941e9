/*
 * Click handler that sends a tap through the host activity's back-press dispatcher, and does
 * nothing once the fragment has no activity.
 */
package app.cardshare.ui

import android.view.View
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment

class CloseActivityClick(private val fragment: ShareCardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
