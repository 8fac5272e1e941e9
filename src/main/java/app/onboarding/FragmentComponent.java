/*
 * Declares the injection call that HiltOnboardingFragment makes when it is first attached.
 */
package app.onboarding;

public interface FragmentComponent {
    void injectOnboardingFragment();
}
