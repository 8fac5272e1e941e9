/*
 * Lists kinds of content block, each tied to a fixed lowercase string that getCondition returns;
 * for example, CONTACT_FORM yields "contact_form".
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum ContentBlockType {
    LINK("link"),
    EMAIL("email"),
    PHONE("phone"),
    HEADER("header"),
    PARAGRAPH("paragraph"),
    PHOTO("photo"),
    VIDEO("video"),
    CONTACT_FORM("contact_form");
    
    /**
     * Built once from values() in declaration order, so getEntries hands out the same list on
     * every call.
     */
    private static final kotlin.enums.EnumEntries<ContentBlockType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String condition;

    ContentBlockType(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<ContentBlockType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
