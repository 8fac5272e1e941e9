/*
 * Stand-in for the flag of Play services' BasePendingResult (zaa, package-private in
 * play-services-base) that marks the thread while a result transform runs.
 */
package api.internal;

public final class BasePendingResult {

    public static final ThreadLocal<Boolean> zaa = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return Boolean.FALSE;
        }
    };
}
