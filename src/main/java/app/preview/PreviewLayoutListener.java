/*
 * Layout listener that asks the PreviewView to run b() and then a() when the view's size changes.
 */
package app.preview;

import android.view.View;

import app.previewview.PreviewView;

import java.util.Objects;

public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
    public final PreviewView previewView;

    public PreviewLayoutListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PreviewView previewView = this.previewView;
        int ignored = PreviewView.x;
        Objects.requireNonNull(previewView);
        // Only width or height counts. A move from left 0/right 100 to left 10/right 110 keeps the
        // width at 100 and triggers nothing.
        if ((right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) ? false : true) {
            previewView.b();
            previewView.a();
        }
    }
}
