package app.ui.cardlayout;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum ThumbnailKind {
    LAYOUT,
    THUMBNAIL;

    /**
     * Built once from values(); every getEntries call returns this same list.
     */
    private static final EnumEntryList ENTRIES = EnumEntryLists.of(values());

    @NotNull
    public static EnumEntryList<ThumbnailKind> getEntries() {
        return ENTRIES;
    }
}
