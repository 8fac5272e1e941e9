package app.auth.flow;

/**
 * Injector of LoginFragment; HiltLoginFragment casts its component to it.
 */
public interface LoginErrorListener {
    void injectLoginFragment();
}
