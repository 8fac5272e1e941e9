package app.ui.cardlayout;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum ViewKind {
    LAYOUT,
    THUMBNAIL,
    ANIMATION;

    /**
     * Built once from values(); every getEntries call returns this same list.
     */
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntryList<ViewKind> getEntries() {
        return ENTRIES;
    }
}
