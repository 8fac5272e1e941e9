/*
 * Acts on a fragment result only when arg_is_selected is true; a missing key reads as false. It
 * then re-enables the pager title and flags unsaved changes on a CardEditProfileActivity host.
 */
package app.cardprofile

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui.binding.TabsPagerBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment

class SelectionResultHandler(val binding: TabsPagerBinding, val owner: CardEditProfileFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("arg_is_selected")) {
            binding.title.isEnabled = true
            (owner.activity as? CardEditProfileActivity)?.hasUnsavedChanges = true
        }
    }
}
