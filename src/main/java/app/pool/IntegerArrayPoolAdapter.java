/*
 * Describes int arrays to an array pool. getElementSize reports 4 bytes per element, matching
 * Java's 32-bit int; new arrays are allocated by length, and the tag names the pool.
 */
package app.pool;

public final class IntegerArrayPoolAdapter implements ArrayAdapterInterface<int[]> {

    @Override
    public final int getElementSize() {
        return 4;
    }

    @Override
    public final int getLength(Object data) {
        return ((int[])data).length;
    }

    @Override
    public final Object newArray(int size) {
        return new int[size];
    }

    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }
}
