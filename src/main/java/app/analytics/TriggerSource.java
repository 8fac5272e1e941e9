/*
 * Names two trigger sources, NOTIFICATION and REOPEN, each mapped to its lowercase name through
 * getCondition.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum TriggerSource {
    NOTIFICATION("notification"),
    REOPEN("reopen");
    
    /**
     * Built once from values(), so it lists NOTIFICATION before REOPEN.
     */
    private static final kotlin.enums.EnumEntries<TriggerSource> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String condition;

    TriggerSource(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<TriggerSource> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
