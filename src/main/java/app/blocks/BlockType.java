/*
 * Lists the eight content block kinds, each holding a fixed string returned by getType; getEntries
 * returns them, built once from values(), in declaration order.
 */
package app.blocks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BlockType {
    LINK_BUTTON("linkButton"),
    EMAIL_BUTTON("emailButton"),
    PHONE_BUTTON("phoneButton"),
    HEADER("header"),
    PARAGRAPH("paragraph"),
    PHOTO("photo"),
    /**
     * Its string is "video", not a form of the constant's name, so match on getType.
     */
    YOUTUBE("video"),
    CONTACT_FORM("contactForm");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;

    BlockType(String str) {
        this.type = str;
    }

    @NotNull
    public static EnumEntries<BlockType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
