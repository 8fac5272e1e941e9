package app.auth.flow;

/**
 * Callback invoked when login fails.
 */
public interface LoginErrorListener {
    void onLoginError();
}
