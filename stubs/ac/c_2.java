/*
 * Stand-in for the Facebook SDK's CrashHandler (the SDK is not served) under the minified name
 * app.events.CrashShieldCallback uses: d is the installed handler (none until installed), b the
 * companion whose a() sends the stored crash reports first (no Graph host can be had here, so the
 * reports stay stored). The handler passes every uncaught exception on to the handler it wraps;
 * no SDK code runs in this app, so no exception is the SDK's own and none is recorded.
 */
package ac;

public final class c_2 implements Thread.UncaughtExceptionHandler {
    public static final Companion b = new Companion();

    public static c_2 d;

    private final Thread.UncaughtExceptionHandler previous;

    public c_2(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    public static final class Companion {
        public void a() {
        }
    }
}
