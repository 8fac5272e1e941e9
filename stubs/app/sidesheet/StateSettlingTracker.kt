/*
 * Stand-in for Material's SideSheetBehavior.StateSettlingTracker (package-private in material, as
 * are the behaviour's state, drag helper and setStateInternal), as RunnableDispatcher kind 2 runs it:
 * a = target state and a(state) = continueSettlingToState, b = whether the settle runnable is
 * posted, this$0 = the behaviour: t = state, u = drag helper (h() = continueSettling(true)),
 * z(state) = setStateInternal.
 */
package app.sidesheet

import androidx.customview.widget.ViewDragHelper

class StateSettlingTracker(@JvmField val `this$0`: Behavior) {
    @JvmField
    var a = 0

    @JvmField
    var b = false

    /** Settles towards [state], continuing while the drag helper still moves. */
    fun a(state: Int) {
        a = state
        val dragHelper = `this$0`.u
        if (dragHelper != null && dragHelper.h()) {
            b = true
        } else {
            b = false
            `this$0`.z(state)
        }
    }

    class Behavior {
        /** The behaviour's state; 2 = settling. */
        @JvmField
        var t = 0

        @JvmField
        var u: DragHelper? = null

        fun z(state: Int) {
            t = state
        }
    }

    class DragHelper(private val helper: ViewDragHelper) {
        fun h(): Boolean = helper.continueSettling(true)
    }
}
