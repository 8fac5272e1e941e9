/*
 * A resetter that empties a List before it goes back to a pool.
 */
package pool;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListClearer implements ObjectPools.Resetter {
    @Override // pool.ObjectPools.Resetter
    public final void reset(@NonNull Object obj) {
        ((List) obj).clear();
    }
}
