package app.animation.keyframe;

/**
 * Resolves a value from the start value, end value and progress it is given.
 * By default it returns [defaultValue].
 */
public class ValueResolver<T> {
    /**
     * A single holder reused by every getValue call. resolveValue must read it within the call.
     */
    public final InterpolationValues<T> values = new InterpolationValues<>();

    public T defaultValue;


    public ValueResolver(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ValueResolver() {
        this.defaultValue = null;
    }

    /**
     * Returns the value for the given start value, end value and progress.
     */
    public T resolveValue(InterpolationValues<T> values) {
        return this.defaultValue;
    }

    /**
     * Only the two values and progress are forwarded. Both frames, linearKeyframeProgress and
     * endProgress are ignored.
     */
    public final T getValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float progress, float endProgress) {
        values.startValue = startValue;
        values.endValue = endValue;
        values.progress = progress;
        return this.resolveValue(values);
    }
}
