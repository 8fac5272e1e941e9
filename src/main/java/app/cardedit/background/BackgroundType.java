/*
 * Enumerates the three background kinds SOLID, GRADIENT and IMAGE, and exposes them as a Kotlin
 * EnumEntries list built once from values().
 */
package app.cardedit.background;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BackgroundType {
    SOLID,
    GRADIENT,
    IMAGE;
    
    @NotNull
    private static final EnumEntries<BackgroundType> ENTRIES;
    
    @NotNull
    public static EnumEntries<BackgroundType> getEntries() {
        return ENTRIES;
    }
    
    static {
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
