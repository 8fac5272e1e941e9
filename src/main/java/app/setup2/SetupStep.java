/*
 * Setup steps in declared order: NAME, JOB, SOCIAL_ICON, TEMPLATE. getEntries returns them as a
 * Kotlin EnumEntries list built once from values().
 */
package app.setup2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SetupStep {
    NAME,
    JOB,
    SOCIAL_ICON,
    TEMPLATE;

    @NotNull
    public static EnumEntries<SetupStep> getEntries() {
        return $ENTRIES;
    }
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
