package app.setup.socialicon

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui.binding.ButtonListBinding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.lanvirix.android.snapcard.ui.setup.social.SocialIconFragment

// Serves two callers: as a result listener it holds a binding and a fragment,
// as a critical section it holds the target and its input.
class AddIconResultHandler(
    val binding: Any,
    val fragment: Any,
) : FragmentResultListener, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Unchecked casts: calling this on an instance built for the critical-section role throws
     * ClassCastException.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val safeBinding = binding as ButtonListBinding
        val safeFragment = fragment as SocialIconFragment

        // Passes the last icon's index, e.g. 4 for five icons.
        safeBinding.recyclerView.adapter?.notifyItemInserted(
            safeFragment.viewModel.socialIcons.size - 1,
        )
    }

    override fun execute(): Any? {
        val target = binding as EventStore
        val input = fragment as TransportContext

        return target.hasPendingEventsFor(input)
    }
}
