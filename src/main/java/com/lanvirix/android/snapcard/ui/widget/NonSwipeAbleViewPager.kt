/*
 * A ViewPager that ignores touch, refuses horizontal scrolling and changes pages only through
 * setCurrentItem.
 */
package com.lanvirix.android.snapcard.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

@SuppressLint("ClickableViewAccessibility")
class NonSwipeAbleViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Returning false here and in onTouchEvent leaves events to children and consumes none itself.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun setCurrentItem(item: Int) {
        // The one-argument form jumps without animation.
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // The two-argument form always animates, whatever smoothScroll says.
        super.setCurrentItem(item, true)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }
}
