package app.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * getCondition returns the lowercase provider string; EMAIL and PHONE share their strings with
 * ContentBlockType.
 */
public enum LoginProvider {
    PHONE("phone"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    EMAIL("email");
    
    private static final xl.a_2<LoginProvider> entries = xl.b_2.a(values());

    @NotNull
    private final String condition;

    LoginProvider(String condition) {
        this.condition = condition;
    }

    @NotNull
    public static xl.a_2<LoginProvider> getEntries() {
        return entries;
    }

    @NotNull
    public final String getCondition() {
        return this.condition;
    }
}
