/*
 * Stand-in for Glide's com.bumptech.glide.util.pool.StateVerifier (d_2) and its private
 * DefaultStateVerifier (d_2.a_2), whose released flag (a = isReleased) pool.ObjectPools sets when
 * an object leaves or returns to its pool. The real subclass and its field are private to Glide.
 */
package fb;

public abstract class d_2 {

    /** Throws if the object is used after it went back to its pool. */
    public abstract void b();

    public static final class a_2 extends d_2 {
        public volatile boolean a;

        @Override
        public void b() {
            if (a) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
