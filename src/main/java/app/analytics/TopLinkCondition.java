package app.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Single constant; getCondition returns its string, and getEntries holds only this constant.
 */
public enum TopLinkCondition {
    TOP_PERFORMING_LINK("top_performing_link");
    
    private static final xl.a_2<TopLinkCondition> entries = xl.b_2.a(values());

    @NotNull
    private final String condition;

    TopLinkCondition(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static xl.a_2<TopLinkCondition> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
