/*
 * Enumerates four login providers, each mapped to a lowercase string that getCondition returns,
 * such as GOOGLE to "google".
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum LoginProvider {
    PHONE("phone"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    EMAIL("email");
    
    /**
     * A fixed list of all four constants in declaration order, shared by every caller of
     * getEntries.
     */
    private static final kotlin.enums.EnumEntries<LoginProvider> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String condition;

    LoginProvider(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<LoginProvider> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
