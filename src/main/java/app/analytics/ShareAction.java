/*
 * Enumerates seven share actions, each tied to a string from getCondition that is the constant
 * name in lowercase, as COPY_LINK gives "copy_link".
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum ShareAction {
    SEND_EMAIL("send_email"),
    COPY_LINK("copy_link"),
    SEND_VIA_TEXT("send_via_text"),
    SEND_OTHER_APP("send_other_app"),
    SAVE_QR_CODE("save_qr_code"),
    ADD_TO_WALLET("add_to_wallet"),
    ADD_QR_TO_HOME_SCREEN("add_qr_to_home_screen");
    
    /**
     * A shared, unchanging list of the seven constants in declaration order.
     */
    private static final kotlin.enums.EnumEntries<ShareAction> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String condition;

    ShareAction(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<ShareAction> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
