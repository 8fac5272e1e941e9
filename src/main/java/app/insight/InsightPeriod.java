/*
 * Fixed set of insight ranges, each with a label and a day count. Callers turn a picked position
 * into a range through getEntries, then pass its days on.
 */
package app.insight;

import org.jetbrains.annotations.NotNull;

public enum InsightPeriod {
    Week("Last 7 days", 7),
    Month("Last 30 days", 30),
    ThreeMonth("Last 90 days", 90);

    @NotNull
    private final String title;
    /**
     * Built once from values() in declaration order. Index 0 is Week with 7 days, 1 is Month with
     * 30, and 2 is ThreeMonth with 90.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int days;

    InsightPeriod(String title, int days) {
        this.title = title;
        this.days = days;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<InsightPeriod> getEntries() {
        return entries;
    }
    @NotNull
    public final String getTitle() {
        return title;
    }

    public final int getDays() {
        return days;
    }

}
