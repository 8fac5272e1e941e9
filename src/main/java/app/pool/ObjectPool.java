/*
 * Contract for a pool that stores values, hands them out by size and class, and evicts or trims
 * them.
 */
package app.pool;

public interface ObjectPool {

    void trimToSize(int maxSize);

    Object removeLast();

    <T> T get(int size, Class<T> clazz);

    <T> void put(T value);

    void clear();
}
