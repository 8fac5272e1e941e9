package app.auth.flow;

/**
 * Injection entry point with a single method that takes no arguments.
 */
public interface OtpFragmentInjector {
    void injectOtpFragment();
}
