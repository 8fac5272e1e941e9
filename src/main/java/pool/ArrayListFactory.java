/*
 * A pool factory that returns a new empty ArrayList on every createInstance call.
 */
package pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ArrayListFactory implements ObjectPools.PoolFactory {
    @Override // pool.ObjectPools.PoolFactory
    @NonNull
    public final Object createInstance() {
        return new ArrayList();
    }
}
