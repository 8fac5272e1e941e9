/*
 * Describes byte arrays to an array pool: one byte per element, the length read from the array,
 * new arrays allocated by size, and a tag naming the pool.
 */
package app.pool;

public final class ByteArrayPoolAdapter implements ArrayAdapterInterface<byte[]> {

    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final int getLength(Object data) {
        // Throws ClassCastException if data is not a byte[].
        return ((byte[])data).length;
    }

    @Override
    public final Object newArray(int size) {
        return new byte[size];
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }
}
