/*
 * Stand-in for the name() helper R8 writes for datatransport's BackendResponse.Status once it is
 * unboxed to an int (ordinal + 1; 0 = null). Names the real library enum's constants.
 */
package transport.backend;

import com.google.android.datatransport.runtime.backends.BackendResponse;

final class BackendStatus {
    private BackendStatus() {
    }

    static String name(int status) {
        return status == 0 ? "null" : BackendResponse.Status.values()[status - 1].name();
    }
}
