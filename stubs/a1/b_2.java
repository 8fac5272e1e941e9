/*
 * Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter under the minified names the
 * app's copied preview-stream callbacks use: a_2 is its Completer (b(value) = set), c_2 its Resolver
 * (b(completer) = attachCompleter).
 */
package a1;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b_2 {
    private b_2() {
    }

    public static final class a_2 {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        public a_2(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        /** Completes the future with the value. */
        public boolean b(Object value) {
            return completer.set(value);
        }
    }

    public interface c_2 {
        Object b(a_2 completer) throws Exception;
    }
}
