/*
 * Stand-in for androidx.fragment's SpecialEffectsController (its members are internal to the
 * library) under the minified names the app's merged app.tasks.BatchRunnable uses: a is the
 * container, b the pending operations; an operation (d_2; c_2 is the fragment-state-manager kind)
 * has its final state (a) and its fragment (c), and the state's f(view, container) applies it to
 * the fragment's view, as Operation.State.applyState does.
 */
package a3

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class c1_2(@JvmField val a: ViewGroup) {

    @JvmField
    val b: MutableList<d_2> = ArrayList()

    open class d_2(@JvmField val a: State, @JvmField val c: Fragment)

    class c_2(a: State, c: Fragment) : d_2(a, c)

    enum class State {
        REMOVED, VISIBLE, GONE, INVISIBLE;

        fun f(view: View?, container: ViewGroup) {
            if (view == null) return
            when (this) {
                REMOVED -> (view.parent as? ViewGroup)?.removeView(view)
                VISIBLE -> {
                    if (view.parent == null) container.addView(view)
                    view.visibility = View.VISIBLE
                }
                GONE -> view.visibility = View.GONE
                INVISIBLE -> view.visibility = View.INVISIBLE
            }
        }
    }
}
