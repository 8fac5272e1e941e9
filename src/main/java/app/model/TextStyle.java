package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * There are only two constants: TITLE has ordinal 0 and BUTTON has ordinal 1.
 */
public enum TextStyle {
    TITLE,
    BUTTON
    ;

    private static final xl.a_2 $ENTRIES = xl.b_2.a(values());

    @NotNull
    public static xl.a_2<TextStyle> getEntries() {
        return $ENTRIES;
    }
}
