/*
 * Resizes a ViewPager2 to fit a page view once that view is laid out. If the view is not laid out
 * yet, a LayoutChangeListener is registered to do the resize later. The view is measured at its
 * current width with unbounded height, and the pager's height is then taken either from that
 * measurement or from the visible bounds.
 */
package app.cardprofile

import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import androidx.viewpager2.widget.ViewPager2
import java.util.Objects

class PagerHeightUpdater(val view: View, val pager: ViewPager2) : Runnable {
    override fun run() {
        val view = view
        val pager = pager
        view.measure(
            MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        if (view.isLaidOut && !view.isLayoutRequested) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            val previousHeight = rect.height()
            val measuredHeight = view.measuredHeight
            val rect2 = Rect()
            pager.getGlobalVisibleRect(rect2)
            val nextFragmentPreviousHeight = rect2.height()
            val rect3 = Rect()
            pager.rootView.getGlobalVisibleRect(rect3)
            val rootHeight = rect3.height()
            // The full measured height is used when the content is taller than its visible part,
            // or when the pager's visible height exceeds the root's. Otherwise the height runs
            // from the view's visible top to the pager's visible bottom; for example, a top of 300
            // and a bottom of 1200 give 900.
            if (measuredHeight > previousHeight || nextFragmentPreviousHeight > rootHeight) {
                val newHeight = measuredHeight
                val layoutParams = pager.layoutParams
                Objects.requireNonNull(layoutParams, "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                layoutParams.height = newHeight
                pager.layoutParams = layoutParams
            } else {
                val newHeight2 = rect2.bottom - rect.top
                val layoutParams = pager.layoutParams
                Objects.requireNonNull(layoutParams, "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                layoutParams.height = newHeight2
                pager.layoutParams = layoutParams
            }
            pager.invalidate()
            return
        }
        view.addOnLayoutChangeListener(
            LayoutChangeListener(view, pager)
        )
    }
}
