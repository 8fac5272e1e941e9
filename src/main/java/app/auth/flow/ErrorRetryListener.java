package app.auth.flow;

/**
 * Callback invoked when the user retries after an error.
 */
public interface ErrorRetryListener {
    void onRetry();
}
