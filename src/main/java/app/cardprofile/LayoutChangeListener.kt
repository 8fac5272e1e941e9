package app.cardprofile

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Waits for view's next layout, then sizes pager to it once (PagerHeightUpdater).
 */
class LayoutChangeListener(val view: View, val pager: ViewPager2) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        PagerHeightUpdater(view, pager).run()
    }
}
