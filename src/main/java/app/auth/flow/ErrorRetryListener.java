package app.auth.flow;

/**
 * Injector of PhoneFragment; PhoneFragmentBase casts its component to it.
 */
public interface ErrorRetryListener {
    void onRetry();
}
