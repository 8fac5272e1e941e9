/*
 * Stand-in for android-image-cropper's CropImageView (not served here): shows an image with a
 * crop window the user moves (drag inside) or resizes (drag a corner), kept to the options'
 * aspect ratio when fixAspectRatio is set, and cuts the image under the window.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends View, whereas the library's CropImageView is a FrameLayout. This stub has no zooming,
 * rotating or flipping.
 */
public class CropImageView extends View {

    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON }

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The crop window in the bitmap's pixels. */
    private final RectF window = new RectF();
    /** Where the bitmap is drawn, and the crop window there, in the view's pixels. */
    private final RectF image = new RectF();
    private final RectF shown = new RectF();
    private CropImageOptions options = new CropImageOptions();
    private Bitmap bitmap;
    private float scale = 1f;
    /** -1 when moving the window, else the corner held: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. */
    private int corner;
    private float lastX, lastY;

    /**
     * Only the Context constructor exists here, so unlike the library's view this one cannot be
     * inflated from a layout with attributes.
     */
    public CropImageView(Context context) {
        super(context);
    }

    /** Shows the bitmap with the largest window of the options' aspect ratio, centred. */
    void setImage(Bitmap bitmap, CropImageOptions options) {
        this.bitmap = bitmap;
        this.options = options;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        window.set(0, 0, w, h);
        if (options.fixAspectRatio) {
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            float ww = Math.min(w, h * ratio), wh = ww / ratio;
            window.set((w - ww) / 2, (h - wh) / 2, (w + ww) / 2, (h + wh) / 2);
        }
        fit();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fit();
    }

    /** Fits the bitmap in the view. */
    private void fit() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /** The part of the bitmap under the crop window. */
    Bitmap getCroppedImage() {
        int left = clamp(Math.round(window.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(window.top), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(window.width()), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(window.height()), 1, bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || image.isEmpty()) return false;
        float x = (event.getX() - image.left) / scale, y = (event.getY() - image.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = cornerAt(x, y);
                if (corner < 0 && !window.contains(x, y)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) {
                    float dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, x - lastX));
                    float dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, y - lastY));
                    window.offset(dx, dy);
                } else {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private int cornerAt(float x, float y) {
        float reach = 24 * density / scale;
        float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[i][0]) < reach && Math.abs(y - corners[i][1]) < reach) return i;
        }
        return -1;
    }

    /** Moves the held corner to (x, y) inside the bitmap; the opposite corner stays. */
    private void resize(float x, float y) {
        boolean leftSide = corner == 0 || corner == 3, topSide = corner == 0 || corner == 1;
        float fixedX = leftSide ? window.right : window.left;
        float fixedY = topSide ? window.bottom : window.top;
        float maxW = leftSide ? fixedX : bitmap.getWidth() - fixedX;
        float maxH = topSide ? fixedY : bitmap.getHeight() - fixedY;
        float min = Math.min(32 * density / scale, Math.min(maxW, maxH));
        float w = Math.max(min, leftSide ? fixedX - x : x - fixedX);
        float h = Math.max(min, topSide ? fixedY - y : y - fixedY);
        if (options.fixAspectRatio) {
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            w = Math.min(Math.max(w, h * ratio), Math.min(maxW, maxH * ratio));
            h = w / ratio;
        } else {
            w = Math.min(w, maxW);
            h = Math.min(h, maxH);
        }
        float left = leftSide ? fixedX - w : fixedX;
        float top = topSide ? fixedY - h : fixedY;
        window.set(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || image.isEmpty()) return;
        canvas.drawBitmap(bitmap, null, image, null);
        RectF window = shown;
        window.set(image.left + this.window.left * scale, image.top + this.window.top * scale,
                image.left + this.window.right * scale, image.top + this.window.bottom * scale);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (options.cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
        } else {
            outside.addRect(window, Path.Direction.CW);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawPath(outside, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // Guidelines are drawn whenever they are ON. The library's ON_TOUCH mode, which shows them
        // only during a drag, has no counterpart here.
        if (options.guidelines == Guidelines.ON) {
            paint.setStrokeWidth(density);
            for (int i = 1; i < 3; i++) {
                float gx = window.left + window.width() * i / 3, gy = window.top + window.height() * i / 3;
                canvas.drawLine(gx, window.top, gx, window.bottom, paint);
                canvas.drawLine(window.left, gy, window.right, gy, paint);
            }
        }
        if (options.borderLineThickness > 0) {
            paint.setStrokeWidth(options.borderLineThickness * density);
            if (options.cropShape == CropShape.OVAL) {
                canvas.drawOval(window, paint);
            } else {
                canvas.drawRect(window, paint);
            }
        }
        float length = options.borderCornerLength * density, offset = options.borderCornerOffset * density;
        if (options.borderCornerThickness > 0 && length > 0) {
            paint.setStrokeWidth(options.borderCornerThickness * density);
            float l = window.left - offset, t = window.top - offset, r = window.right + offset, b = window.bottom + offset;
            canvas.drawLine(l, t, l + length, t, paint);
            canvas.drawLine(l, t, l, t + length, paint);
            canvas.drawLine(r, t, r - length, t, paint);
            canvas.drawLine(r, t, r, t + length, paint);
            canvas.drawLine(r, b, r - length, b, paint);
            canvas.drawLine(r, b, r, b - length, paint);
            canvas.drawLine(l, b, l + length, b, paint);
            canvas.drawLine(l, b, l, b - length, paint);
        }
    }
}
