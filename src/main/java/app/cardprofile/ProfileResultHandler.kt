/*
 * On any fragment result, re-enables the pager title and, if the fragment's activity is a
 * CardEditProfileActivity, flags unsaved changes; the request key and bundle are ignored.
 */
package app.cardprofile

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui.binding.TabsPagerBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment

class ProfileResultHandler(val binding: TabsPagerBinding, val owner: CardEditProfileFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        binding.title.isEnabled = true
        (owner.activity as? CardEditProfileActivity)?.hasUnsavedChanges = true
    }
}
