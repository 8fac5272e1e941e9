/*
 * The status and wait time a backend returns; fatalResponse builds status 3 with a wait of -1.
 */
package transport.backend;

public abstract class BackendResponseBase {
    public abstract int getStatus();

    public abstract long getNextRequestWaitMillis();

    public static BackendResponseBase fatalResponse() {
        return new BackendResponse(3, -1L);
    }
}
