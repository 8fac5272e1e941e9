/*
 * Lists the three card styles, each holding a fixed lowercase string returned by getType;
 * getEntries returns the constants, built once from values(), in declaration order.
 */
package app.blocks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CardStyle {
    CLASSIC("classic"),
    BANNER("banner"),
    FORM("form");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;

    CardStyle(String str) {
        this.type = str;
    }

    @NotNull
    public static EnumEntries<CardStyle> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
