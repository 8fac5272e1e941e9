/*
 * Runs one of three deferred actions chosen by an integer kind, and casts both untyped arguments
 * only inside run. Kind 1 executes a GateTask, kind 2 resizes a ViewPager2 to fit a child view,
 * and any other kind sends a tracking event. If an argument has the wrong type, the
 * ClassCastException is thrown when run executes, not when the runnable is built.
 */
package app.events2

import android.graphics.Rect
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.cardprofile.LayoutChangeListener
import gatekeeper.GateTask
import gatekeeper.Gatekeeper
import tracking.EventTracker

class ActionRunnable(@JvmField val firstArg: Any?,
                     @JvmField val secondArg: Any?,
                     @JvmField val kind: Int): Runnable {

    override fun run() {
        when(kind) {
            1 -> {
                // This cast only checks that firstArg is a Gatekeeper.Entry; the entry is not used
                // after it.
                firstArg as Gatekeeper.Entry
                secondArg as GateTask
                secondArg.execute()
            }
            2 -> {
                val view = (firstArg as View).apply {
                    // Measures at the current width but with unbounded height, so measuredHeight
                    // becomes the full content height rather than the visible height.
                    measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    )
                }
                val viewPager2 = secondArg as ViewPager2
                // Before the first layout, or while a layout is pending, the visible rects are not
                // reliable, so the resize is handed to a layout-change listener instead.
                if (!view.isLaidOut
                    || view.isLayoutRequested) {
                    view.addOnLayoutChangeListener(
                        LayoutChangeListener(
                            view, viewPager2
                        )
                    )
                } else {
                    val xy = Rect()
                    //현재 화면 높이
                    view.getGlobalVisibleRect(xy)
                    val xyHeight = xy.height()
                    //뷰의 측정된 실제 높이
                    val viewHeight = view.measuredHeight
                    //뷰 페이저의 현재 높이
                    val xy2 = Rect()
                    viewPager2.getGlobalVisibleRect(xy2)
                    val xyHeight2 = xy2.height()
                    //화면의 전체 높이
                    val xy3 = Rect()
                    viewPager2.rootView.getGlobalVisibleRect(xy3)
                    val xyHeight3 = xy3.height()
                    // Example: the view's visible top is 200, the pager's visible bottom is 1000,
                    // and the view's measured and visible heights are both 500. The pager is also
                    // shorter than the root, so neither test holds and the height becomes 1000 -
                    // 200 = 800.
                    if (viewHeight > xyHeight
                        || xyHeight2 > xyHeight3) {
                        viewPager2.layoutParams = viewPager2.layoutParams.apply {
                            height = viewHeight
                        }
                    } else {
                        viewPager2.layoutParams = viewPager2.layoutParams.apply {
                            height = xy2.bottom - xy.top
                        }
                    }
                    viewPager2.invalidate()
                }
            }
            else -> EventTracker.instance.run {
                track(
                    firstArg as String,
                    secondArg as String,
                    floatArrayOf()
                )
            }
        }


    }

}
