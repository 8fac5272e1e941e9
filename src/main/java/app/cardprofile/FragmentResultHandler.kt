/*
 * Handles a fragment result in one of two ways chosen by kind, casting owner and target to the
 * types that branch expects. Kind 0 stores a crop URI from the bundle on the profile fragment,
 * re-enables the title and marks the edit screen as changed. Any other kind scrolls the share
 * screen to the top and reloads it when the result reports a change.
 */
package app.cardprofile

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.lanvirix.android.snapcard.databinding.FragmentShareCardBinding as ShareBinding
import app.ui.binding.TabsPagerBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.lanvirix.android.snapcard.ui.card.share.ShareCardFragment

class FragmentResultHandler(val owner: Any, val target: Any, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // If a kind's owner and target are not the types its branch expects, the cast throws a
        // ClassCastException.
        when (kind) {
            0 -> {
                val ownerLocal = owner as CardEditProfileFragment
                val targetLocal = target as TabsPagerBinding
                val uriPath = bundle.getString("ARG_URI")
                // A missing ARG_URI clears any earlier crop URI instead of keeping it.
                if (uriPath != null) {
                    ownerLocal.cropUri = Uri.parse(uriPath)
                } else {
                    ownerLocal.cropUri = null
                }
                targetLocal.title.isEnabled = true
                (ownerLocal.activity as? CardEditProfileActivity)?.hasUnsavedChanges = true
                return
            }
            else -> {
                val ownerLocal = owner as ShareBinding
                val targetLocal = target as ShareCardFragment
                if (bundle.getBoolean("has_changed")) {
                    ownerLocal.scrollView.scrollTo(0, 0)
                    targetLocal.requestCardById()
                    targetLocal.requestCards()
                }
                return
            }
        }
    }
}
