package app.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [action] in the view lifecycle scope of [viewFragment]
 * each time [fragment] gets a new view lifecycle owner.
 */
class FragmentFlowObserver(
    private val fragment: Fragment,
    private val viewFragment: Fragment,
    private val flow: Flow<Any>,
    private val action: (Any) -> Unit
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // A new collection starts for each emitted view owner; each stops when viewFragment's view
        // scope is cancelled.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, FunctionObserver<LifecycleOwner> {
            // Collection pauses while that view is below STARTED.
            viewFragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                flow.collect(
                    FunctionCollector(action)
                )
            }
        })
    }
}
