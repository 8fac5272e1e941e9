/*
 * Pull-to-refresh on the network screen only stops the spinner and does not reload anything. A
 * result on the card profile editor re-enables the title view and marks the host activity as
 * having unsaved changes. The fields are cast per method, so an instance fits only one role.
 */
package app.callbacks4

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.FragmentResultCallback
import app.listeners.ListenerRegistry
import app.network.NetworkFragment
import com.lanvirix.android.snapcard.databinding.FragmentNetworkBinding
import app.ui.binding.TabsPagerBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import kotlinx.coroutines.launch

class ProfileRefreshListener(
    private val binding: Any,
    private val owner: Any,
) : FragmentResultCallback,
    ListenerRegistry.Event<ContactActionsDialog>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun invoke(p1: ContactActionsDialog) {
        p1.onReleased()
    }

    override fun onRefresh() {
        val fragment = binding as NetworkFragment
        val networkBinding = owner as FragmentNetworkBinding
        fragment.lifecycleScope.launch {
            networkBinding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onResult(requestKey: String, bundle: Bundle) {
        val binding = binding as TabsPagerBinding
        val owner = owner as CardEditProfileFragment
        binding.title.isEnabled = true
        val activity = owner.activity
        ((activity as? CardEditProfileActivity))?.hasUnsavedChanges = true
    }
}
