/*
 * Lists three theme modes, System, Light and Dark, each paired with a display title and a drawable
 * resource id for its icon.
 */
package app.model;

import com.lanvirix.android.snapcard.R;

import org.jetbrains.annotations.NotNull;

public enum ThemeMode {
    SYSTEM("System", R.drawable.ic_system_mode),
    LIGHT("Light", R.drawable.ic_light_mode),
    DARK("Dark", R.drawable.ic_dark_mode);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String title;

    /**
     * R.drawable id read by getResource; it is an int id, not a loaded Drawable.
     */
    private final int resource;

    ThemeMode(String str, int resId) {
        this.title = str;
        this.resource = resId;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<ThemeMode> getEntries() {
        return $ENTRIES;
    }

    public final int getResource() {
        return this.resource;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
}
