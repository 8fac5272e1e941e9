/*
 * Lists four layout styles, each with a capitalized display value read through getValue.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum LayoutStyle {
    CLASSIC("Classic"),
    BANNER("Banner"),
    PORTRAIT("Portrait"),
    SPOTLIGHT("Spotlight");

    /**
     * Built once from values(), so getEntries returns CLASSIC, BANNER, PORTRAIT and SPOTLIGHT in
     * that order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    LayoutStyle(String str) {
        this.value = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<LayoutStyle> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
