package app.signup;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent; OtpFragmentBase casts the
 * component to it and calls injectSignup() once.
 */
public interface SignupInjector {
    void injectSignup();
}
