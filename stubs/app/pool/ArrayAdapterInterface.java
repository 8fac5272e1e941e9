/*
 * Stand-in for Glide's package-private com.bumptech.glide.load.engine.bitmap_recycle
 * .ArrayAdapterInterface, under the member names the copied byte[]/int[] adapters implement.
 */
package app.pool;

public interface ArrayAdapterInterface<T> {
    /** Bytes one element of the array takes. */
    int getElementSize();

    /** Length of the given array. */
    int getLength(Object data);

    /** A new array of the given length. */
    Object newArray(int size);

    /** Tag used in the pool's log lines. */
    String getTag();
}
