/*
 * On a profile editor result, this stores the camera image location from the bundle, enables the
 * title view and marks the host activity as changed, while the registry event role calls
 * onPrepared.
 */
package app.callbacks4

import android.net.Uri
import android.os.Bundle
import app.fragment.FragmentResultCallback
import app.listeners.ListenerRegistry
import app.ui.binding.TabsPagerBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment

class ProfileUriListener(
    private val owner: Any,
    private val binding: Any,
) : FragmentResultCallback,
    ListenerRegistry.Event<ContactActionsDialog> {

    override fun invoke(p1: ContactActionsDialog) {
        p1.onPrepared()
    }

    override fun onResult(requestKey: String, bundle: Bundle) {
        val owner = owner as CardEditProfileFragment
        val binding = binding as TabsPagerBinding
        val uri = bundle.getString("ARG_URI")
        // A missing ARG_URI clears any earlier camera location rather than keeping it.
        if (uri != null) {
            owner.cameraUri = Uri.parse(uri)
        } else {
            owner.cameraUri = null
        }
        // Unlike the URI step, these last steps run on every result.
        binding.title.isEnabled = true
        val activity = owner.activity
        ((activity as? CardEditProfileActivity))?.hasUnsavedChanges = true
    }
}
