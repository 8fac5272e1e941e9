package app.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * getCondition returns the lowercase string; getEntries lists NOTIFICATION before REOPEN.
 */
public enum TriggerSource {
    NOTIFICATION("notification"),
    REOPEN("reopen");
    
    private static final xl.a_2<TriggerSource> entries = xl.b_2.a(values());

    @NotNull
    private final String condition;

    TriggerSource(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static xl.a_2<TriggerSource> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
