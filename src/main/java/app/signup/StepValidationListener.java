package app.signup;

/**
 * Implemented by the fragment-level component, app.di.ActivityComponent; PhoneFragmentBase casts the
 * component to it and calls onPhoneReady() once.
 */
public interface StepValidationListener {
    void onPhoneReady();
}
