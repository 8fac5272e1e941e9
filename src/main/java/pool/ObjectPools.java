/*
 * Wraps a pool so that instances are made by a factory when the pool yields none and are passed
 * through a resetter before release. For PoolAware instances it also sets the state holder's a
 * field: false on acquire through b, true on release through a.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;

public final class ObjectPools {
    /**
     * A shared resetter that leaves instances unchanged; create uses it for every pool it builds.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override // pool.ObjectPools.Resetter
        public final void reset(@NonNull Object obj) {
        }
    };

    public static final class ResettingPool<T> implements w1.c_2<T> {
        public final w1.c_2<T> pool;
        public final PoolFactory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(@NonNull w1.c_2<T> pool, @NonNull PoolFactory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        // Takes an instance from the pool, creating a new one when the pool is empty
        @Override // w1.c_2
        public final T b() {
            // A null result here triggers creation through the factory.
            T acquire = this.pool.b();
            if (acquire == null) {
                acquire = this.factory.createInstance();
                if (Log.isLoggable("FactoryPools", 2)) {
                    acquire.getClass().toString();
                }
            }
            // The field is cleared on every acquire, whether the instance is new or reused.
            if (acquire instanceof PoolAware) {
                ((fb.d_2.a_2) ((PoolAware) acquire).getStateHolder()).a = false;
            }
            return acquire;
        }

        // Resets the instance and hands it back to the pool
        @Override // w1.c_2
        public final boolean a(@NonNull T t) {
            if (t instanceof PoolAware) {
                ((fb.d_2.a_2) ((PoolAware) t).getStateHolder()).a = true;
            }
            // Reset runs before the hand-back, so an instance is already cleared when it is next
            // acquired. The result is the inner pool's answer about whether it kept the instance.
            this.resetter.reset(t);
            return this.pool.a(t);
        }
    }

    @NonNull
    public static <T extends PoolAware> w1.c_2<T> create(int size, @NonNull PoolFactory<T> poolFactory) {
        // The raw ResettingPool type lets the Object resetter serve any T.
        return new ResettingPool(new w1.e_2(size), poolFactory, NO_OP_RESETTER);
    }

    public interface PoolAware {
        @NonNull
        fb.d_2 getStateHolder();
    }

    public interface PoolFactory<T> {
        T createInstance();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }
}
