/*
 * Runs one of four deferred actions chosen by kind, casting target to the type that action needs,
 * so a target of the wrong type throws ClassCastException. Kind 0 starts an animator and kind 1
 * sets isTestAdClicked to false. Kind 2 works on a StateSettlingTracker. Any other kind acts on
 * FirebaseMessaging only when auto-init is enabled.
 */
package callbacks3

import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging

import app.ui.ContextHelper
import app.sidesheet.StateSettlingTracker

// Shared runnable; kind selects which deferred action runs.
class RunnableDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as Button).animator.start()
            1 -> (target as ContextHelper).isTestAdClicked = false
            2 -> {
                val tracker = target as StateSettlingTracker
                tracker.b = false
                val dragHelper = tracker.`this$0`.u
                // Keep settling while the drag helper is still moving, else apply the pending state.
                if (dragHelper != null && dragHelper.h()) {
                    tracker.a(tracker.a)
                } else {
                    val behavior = tracker.`this$0`
                    if (behavior.t == 2) {
                        behavior.z(tracker.a)
                    }
                }
            }
            else -> {
                val messaging = target as FirebaseMessaging
                if (messaging.isAutoInitEnabled) {
                    messaging.i()
                }
            }
        }
    }
}
