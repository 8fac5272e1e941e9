/*
 * Names feature tags, each bound to a display string returned by getValue. The strings mix spaces,
 * capitals and underscores, so they cannot be derived from the constant names.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum FeatureTag {
    SETTING("Setting"),
    /**
     * ONBOARDING carries the same string as OnboardingStep.ONBOARDING_PAYWALL, "ob_paywall".
     */
    ONBOARDING("ob_paywall"),
    REOPEN("Reopen"),
    ICON("Icon"),
    LIMIT_CARD("Limit Card"),
    LIMIT_CONTENT_CARD("Limit Content Card"),
    DUPLICATE_CARD("Duplicate card"),
    PROFESSIONAL_CARD_TEMPLATES("Professional Card Templates"),
    CUSTOM_QR_CODE("Custom QR Code"),
    BUTTON_ANIMATION("Button Animation"),
    AFTER_LOGIN("After_login"),
    INSIGHT("Insight");
    
    private static final kotlin.enums.EnumEntries<FeatureTag> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    FeatureTag(String value) {
        this.value = value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<FeatureTag> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
