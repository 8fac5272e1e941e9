/*
 * Two social platforms whose toString returns the lowercase value, so FACEBOOK prints as
 * "facebook" rather than as its constant name.
 */
package app.contracts;

import org.jetbrains.annotations.NotNull;

public enum SocialPlatform {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    @NotNull
    public final String value;

    SocialPlatform(String value) {
        this.value = value;
    }

    @Override // java.lang.Enum
    @NotNull
    public final String toString() {
        return this.value;
    }
}
