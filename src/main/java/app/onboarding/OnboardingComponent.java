/*
 * Declares the injection call the onboarding activity's injector makes once its context is
 * available.
 */
package app.onboarding;

public interface OnboardingComponent {
    void injectOnboardingActivity();
}
