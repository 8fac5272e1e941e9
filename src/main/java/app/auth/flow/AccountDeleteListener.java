package app.auth.flow;

/**
 * Callback invoked when an account is deleted.
 */
public interface AccountDeleteListener {
    void onAccountDelete();
}
