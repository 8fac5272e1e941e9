/*
 * Lists onboarding steps, each paired with an "ob_"-prefixed string from getCondition; for
 * example, ONBOARDING_JOB gives "ob_job".
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum OnboardingStep {
    ONBOARDING_SPLASH("ob_splash"),
    ONBOARDING_WELCOME("ob_welcome"),
    ONBOARDING_PROFILE("ob_profile"),
    ONBOARDING_JOB("ob_job"),
    ONBOARDING_SOCIAL("ob_social"),
    ONBOARDING_THEME("ob_theme"),
    ONBOARDING_CREATE_ACCOUNT("ob_create_account"),
    ONBOARDING_PAYWALL("ob_paywall"),
    ONBOARDING_CONTACT("ob_contact"),
    ONBOARDING_HOME("ob_home");
    
    /**
     * Holds all ten constants in declaration order, from ONBOARDING_SPLASH to ONBOARDING_HOME.
     * Moving a constant therefore changes both its ordinal and its index in getEntries.
     */
    private static final kotlin.enums.EnumEntries<OnboardingStep> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String condition;

    OnboardingStep(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<OnboardingStep> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
