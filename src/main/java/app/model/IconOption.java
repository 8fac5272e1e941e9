/*
 * Pairs each selectable launcher icon with a string resource id for its label, a mipmap resource
 * id for its icon and a name string read through getCrsName. Nine options are declared, and
 * getEntries returns them in that order from a list built once, so ICON_DEFAULT is always first.
 */
package app.model;

import com.lanvirix.android.snapcard.R;

import org.jetbrains.annotations.NotNull;

public enum IconOption {
    /**
     * Unlike the other eight entries, whose name is a single capitalized color word, this entry
     * carries a dotted path.
     */
    ICON_DEFAULT(R.string.default_color_text, R.mipmap.ic_launcher, "ui.splash.SplashActivity"),
    ICON_WHITE(R.string.white_color_text, R.mipmap.ic_launcher_white, "White"),
    ICON_RED(R.string.red_color_text,R.mipmap.ic_launcher_red, "Red"),
    ICON_ORANGE(R.string.orange_color_text,R.mipmap.ic_launcher_orange, "Orange"),
    ICON_YELLOW(R.string.yellow_color_text,R.mipmap.ic_launcher_yellow, "Yellow"),
    ICON_GREEN(R.string.green_color_text,R.mipmap.ic_launcher_green, "Green"),
    ICON_CYAN(R.string.cyan_color_text,R.mipmap.ic_launcher_cyan, "Cyan"),
    ICON_PINK(R.string.pink_color_text,R.mipmap.ic_launcher_pink, "Pink"),
    ICON_NAVY(R.string.navy_color_text,R.mipmap.ic_launcher_navy, "Navy");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Holds an R.string id rather than text, so the label must be resolved through resources
     * before it is shown.
     */
    private final int resourceName;

    /**
     * R.mipmap id of the launcher icon that this option shows.
     */
    private final int resourceLaunchIcon;
    @NotNull
    private final String crsName;

    IconOption(int resourceName, int resourceLaunchIcon, String crsName) {
        this.resourceName = resourceName;
        this.resourceLaunchIcon = resourceLaunchIcon;
        this.crsName = crsName;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<IconOption> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getCrsName() {
        return this.crsName;
    }

    public final int getResourceLaunchIcon() {
        return this.resourceLaunchIcon;
    }

    public final int getResourceName() {
        return this.resourceName;
    }
}
