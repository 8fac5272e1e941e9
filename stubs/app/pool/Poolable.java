/*
 * Stand-in for Glide's package-private com.bumptech.glide.load.engine.bitmap_recycle.Poolable:
 * a GroupedLinkedMap key that goes back to its key pool (recycle() = offer()) once evicted.
 */
package app.pool;

public interface Poolable {
    void recycle();
}
