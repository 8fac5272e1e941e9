package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order is not top-to-bottom: Bottom has ordinal 0 and Top has ordinal 3.
 */
public enum Position {
    Bottom,
    Only,
    Mid,
    Top
    ;

    private static final xl.a_2 $ENTRIES = xl.b_2.a(values());

    @NotNull
    public static xl.a_2<Position> getEntries() {
        return $ENTRIES;
    }
}
