/*
 * Audience levels and their strings. NONE's value is null, so readers must check for null.
 */
package app.contracts;

import org.jetbrains.annotations.Nullable;

public enum Audience {
    NONE(null),
    ONLY_ME("only_me"),
    FRIENDS("friends"),
    EVERYONE("everyone");

    @Nullable
    public final String value;

    Audience(String value) {
        this.value = value;
    }
}
