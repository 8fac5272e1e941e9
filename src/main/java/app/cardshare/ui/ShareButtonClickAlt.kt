/*
 * Click handler that copies the share fragment's link to the clipboard, whichever view was tapped.
 */
package app.cardshare.ui

import android.view.View
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment

class ShareButtonClickAlt(private val fragment: ShareCardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.copyLinkToClipboard()
    }
}
