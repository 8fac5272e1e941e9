package app.model;

import org.jetbrains.annotations.NotNull;

/**
 * FILL, OUTLINE and SHADOW have ordinals 0, 1 and 2, in declaration order.
 */
public enum FillStyle {
    FILL,
    OUTLINE,
    SHADOW
    ;

    private static final xl.a_2 $ENTRIES = xl.b_2.a(values());

    @NotNull
    public static xl.a_2<FillStyle> getEntries() {
        return $ENTRIES;
    }
}
