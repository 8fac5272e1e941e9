/*
 * Lists the date ranges a filter can pick, each paired with an uppercase label that getTitle
 * returns.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum DateFilter {
    Today("TODAY"),
    Yesterday ("YESTERDAY"),
    LastWeek("LAST 7 DAYS"),
    LastMonth("LAST 30 DAYS");

    /**
     * Built once from values(), so getEntries hands back the same list in declaration order, with
     * Today first.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String title;

    DateFilter(String str) {
        this.title = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<DateFilter> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
