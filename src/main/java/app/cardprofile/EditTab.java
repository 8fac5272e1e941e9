/*
 * The profile editor's five tabs in declaration order; getEntries returns them as a read-only list
 * built from values().
 */
package app.cardprofile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EditTab {
    PROFILES,
    THEMES,
    LAYOUT,
    BUTTON,
    FONT;

    /**
     * Built once at class load, so list order matches ordinals: PROFILES is 0 and FONT is 4.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EditTab> getEntries() {
        return $ENTRIES;
    }

}
