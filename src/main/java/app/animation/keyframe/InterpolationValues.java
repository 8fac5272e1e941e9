package app.animation.keyframe;

/**
 * Holder class for the values passed to [ValueResolver.resolveValue].
 */
public final class InterpolationValues<T> {
    /**
     * Overwritten on every getValue call; do not keep references between calls.
     */
    public T startValue;
    public T endValue;
    public float progress;
}
