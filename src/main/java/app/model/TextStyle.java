/*
 * Names two text styles, and getEntries returns them as TITLE then BUTTON from a list built once.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum TextStyle {
    TITLE,
    BUTTON
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<TextStyle> getEntries() {
        return $ENTRIES;
    }
}
