/*
 * Stand-in for daimajia's SwipeLayout (com.daimajia.swipe:library, not served here): a
 * FrameLayout whose last child (the surface) the user drags left to reveal the child under it (the
 * first child, by the width of that child); released past half way it stays open, else it slides
 * back. close() slides it back.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The surface can be dragged only to the left, and the XML attributes are ignored. The library's
 * SwipeLayout reads its drag edge and show mode from XML and offers open, toggle and swipe
 * listeners; this stub keeps only close().
 */
public class SwipeLayout extends FrameLayout {

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float downX, downY, startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Slides the surface back over the revealed child. */
    public void close() {
        View surface = surface();
        if (surface != null) surface.animate().translationX(0f).start();
    }

    private View surface() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View surface = surface();
        if (surface == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = surface();
        if (surface == null) return super.onTouchEvent(event);
        int reveal = revealWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                surface.setTranslationX(Math.max(-reveal, Math.min(0f, startTranslation + event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean open = -surface.getTranslationX() > reveal / 2f;
                surface.animate().translationX(open ? -reveal : 0f).start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
