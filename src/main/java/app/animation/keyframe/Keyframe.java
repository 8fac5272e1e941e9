/*
 * Describes one segment of an animated value: a start and end value, the frame span they cover
 * within a composition, and the interpolators that shape the change. The constructors fill
 * different subsets of these fields, and any interpolator they leave out stays null, which is what
 * isStatic checks. getStartProgress and getEndProgress turn frames into a fraction of the
 * composition's frame range, computing each once and caching it in startProgress and endProgress.
 * Without a composition they fall back to the full range, 0 to 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.animation.Composition;

/**
 * A keyframe of a composition: a start value and an end value over a frame range,
 * with optional interpolators.
 */
public class Keyframe<T> {
    /**
     * When null, getStartProgress returns 0 and getEndProgress returns 1 without reading the frame
     * fields or the caches.
     */
    public final Composition composition;

    public final float startFrame;
    /**
     * Nullable: null means the segment runs to the end of the composition, which getEndProgress
     * turns into progress 1.
     */
    public Float endFrame;
    /**
     * Cache for the progress getters; Float.MIN_VALUE, the smallest positive float, marks a value
     * not yet computed.
     */
    public float startProgress;
    public float endProgress;

    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public final T startValue;
    public T endValue;

    public PointF pathCp1;
    public PointF pathCp2;
    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    /**
     * Holds one value for the whole span: start and end are the same object, no interpolator is
     * set, and there is no composition, so progress runs from 0 to 1.
     */
    public Keyframe(T value) {
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        pathCp1 = null;
        pathCp2 = null;
        composition = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
        startValue = value;
        endValue = value;
        interpolator = null;
    }

    public Keyframe(T startValue, T endValue) {
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        pathCp1 = null;
        pathCp2 = null;
        composition = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
    }

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        pathCp1 = null;
        pathCp2 = null;
        this.composition = composition;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    /**
     * Values are cast to T unchecked, so a mismatched type fails only where a value is later used
     * as T. endFrame is null, giving an end progress of 1.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        pathCp1 = null;
        pathCp2 = null;
        this.composition = composition;
        this.startFrame = startFrame;
        this.endFrame = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
    }

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        pathCp1 = null;
        pathCp2 = null;
        this.composition = composition;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
    }

    /**
     * Whether no interpolator is set on this keyframe.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * @return The position of the start frame within the composition's frame range.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }

        // Computed on the first call and then reused.
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 100 and a keyframe starting at frame 25 give 25 /
            // 100 = 0.25.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    /**
     * @return The position of the end frame within the composition's frame range, or 1 without an end frame.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }

        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Continuing the example, endFrame 50 gives a span of 25 frames, 0.25 of the
                // range, so end progress is 0.25 + 0.25 = 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / (composition.endFrame - composition.startFrame);
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
