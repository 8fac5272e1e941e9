/*
 * Observer that adds a menu provider when the lifecycle reaches a target state, takes it out of
 * the entries when the lifecycle drops below that state, and removes it on destroy.
 */
package app.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider

class LifecycleBinding(
    @JvmField val registry: MenuHostHelper,
    @JvmField val state: Lifecycle.State,
    @JvmField val observer: MenuProvider,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val host = registry
        val targetState = state
        val provider = observer
        val companion = Lifecycle.Event.Companion
        // Event that brings the lifecycle up to the target state.
        val expectedEvent = when (targetState.ordinal) {
            // Ordinals 2, 3 and 4 are CREATED, STARTED and RESUMED; DESTROYED and INITIALIZED map
            // to null, which no event equals.
            2 -> Lifecycle.Event.ON_CREATE
            3 -> Lifecycle.Event.ON_START
            4 -> Lifecycle.Event.ON_RESUME
            else -> null
        }
        if (event == expectedEvent) {
            host.addMenuProvider(provider)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            host.removeMenuProvider(provider)
        } else if (event == companion.downFrom(targetState)) {
            host.entries.remove(provider)
            host.onChanged.run()
        }
    }
}
