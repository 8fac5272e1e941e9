/*
 * Declares LAYOUT, THUMBNAIL and ANIMATION, with ordinals 0 to 2. getEntries returns a list built
 * once from values() in that order.
 */
package app.ui.cardlayout;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewKind {
    LAYOUT,
    THUMBNAIL,
    ANIMATION;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewKind> getEntries() {
        return ENTRIES;
    }
}
