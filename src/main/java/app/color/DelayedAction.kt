package app.color

import androidx.fragment.app.Fragment

/**
 * Runs action when posted, unless owner is a fragment that has left its activity by then. kind
 * names the caller's step (3: the edit-card guide's next popup).
 */
class DelayedAction(
    private val action: () -> Unit,
    private val owner: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (owner is Fragment && !owner.isAdded) return
        action()
    }
}
