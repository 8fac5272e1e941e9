/*
 * Holds a single constant whose getCondition string is "top_performing_link", so getEntries
 * returns a list with just that one element.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum TopLinkCondition {
    TOP_PERFORMING_LINK("top_performing_link");
    
    private static final kotlin.enums.EnumEntries<TopLinkCondition> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String condition;

    /**
     * The string is stored as given and is not changed after construction.
     */
    TopLinkCondition(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<TopLinkCondition> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
