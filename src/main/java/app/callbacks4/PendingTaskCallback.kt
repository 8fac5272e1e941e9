/*
 * Combines four callbacks whose meaning depends on what the two fields hold. They are a dialog
 * reset hook, a pull-to-refresh handler that only ends the spinner, a layout-editor result handler
 * that sends a spotlight request and redraws one list row, and a task continuation that drops a
 * finished request key from a shared pending collection. The fields are cast per method, so each
 * instance fits only the callback it was built for.
 */
package app.callbacks4

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.FragmentResultCallback
import androidx.fragment.app.setFragmentResult
import app.insight.InsightFragment
import app.layoutpicker.EditLayoutFragment
import app.listeners.ListenerRegistry
import app.requests.PendingRequestRegistry
import app.ui.binding.PagedListBinding
import com.lanvirix.android.snapcard.databinding.FragmentInsightBinding
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class PendingTaskCallback(
    private val owner: Any,
    private val binding: Any,
) : FragmentResultCallback,
    ListenerRegistry.Event<ContactActionsDialog>,
    SwipeRefreshLayout.OnRefreshListener,
    Continuation<Any?, Any?> {

    override fun invoke(p1: ContactActionsDialog) {
        p1.onReset()
    }

    override fun onRefresh() {
        val owner = owner as InsightFragment
        val binding = binding as FragmentInsightBinding
        // The flag is cleared inside the fragment's lifecycle scope, so the step is dropped once
        // the fragment is destroyed.
        owner.lifecycleScope.launch {
            binding.root.isRefreshing = false
        }
    }

    override fun onResult(requestKey: String, bundle: Bundle) {
        val owner = owner as EditLayoutFragment
        val binding = binding as PagedListBinding
        owner.setFragmentResult("REQUEST_SPOTLIGHT", Bundle())

        val adapter = binding.recyclerView.adapter
        adapter?.notifyItemChanged(3)
    }

    override fun then(task: Task<Any?>): Any? {
        val registry = owner as PendingRequestRegistry
        val key = binding as String
        // The finished request no longer counts as pending.
        synchronized(registry) {
            registry.pendingRequests.remove(key)
            return task
        }
    }
}
