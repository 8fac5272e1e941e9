/*
 * Names three fill styles; getEntries returns them in declaration order from a list built once.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum FillStyle {
    FILL,
    OUTLINE,
    SHADOW
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<FillStyle> getEntries() {
        return $ENTRIES;
    }
}
