/*
 * Sizes a ViewPager's height to contentView: when it is set, contentView is measured at the
 * pager's width with unlimited height, then the pager is measured at exactly that height;
 * otherwise measuring is the default.
 */
package com.lanvirix.android.snapcard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomWrapContentViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {

    var contentView: View? = null
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (contentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        contentView?.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        var h = contentView?.measuredHeight ?: 100
        if (h <= 0) h = 0
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
    }

}
