/*
 * Stand-in for AndroidX fragment's FragmentTransition.setViewsTransitionVisibility (internal to
 * androidx.fragment): sets the visibility of each view of a transition.
 */
package app.fragment

import android.view.View

object FragmentTransitions {
    @JvmStatic
    fun setViewsVisibility(views: ArrayList<View>?, visibility: Int) {
        views?.forEach { it.visibility = visibility }
    }
}
