/*
 * Names four positions, and getEntries returns them as Bottom, Only, Mid and Top from a list built
 * once.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum Position {
    Bottom,
    Only,
    Mid,
    Top
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<Position> getEntries() {
        return $ENTRIES;
    }
}
