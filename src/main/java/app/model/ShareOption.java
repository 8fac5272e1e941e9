/*
 * Lists seven share actions, from EMAIL to ADD_QR_TO_HOME_SCREEN. getEntries returns them in
 * declaration order, so reordering the constants changes each one's ordinal.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public enum ShareOption {
    EMAIL ,
    TEXT,
    ANOTHER_WAY,
    CUSTOMIZE_QR_CODE,
    SAVE_QR_TO_PHOTO,
    ADD_CARD_TO_WALLET,
    ADD_QR_TO_HOME_SCREEN
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<ShareOption> getEntries() {
        return $ENTRIES;
    }
}
