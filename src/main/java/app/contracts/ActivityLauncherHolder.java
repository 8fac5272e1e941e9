/*
 * A mutable holder for one activity-result launcher, which stays null until it is assigned.
 */
package app.contracts;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public final class ActivityLauncherHolder {

    @Nullable
    public androidx.activity.result.ActivityResultLauncher<Intent> launcher;
}
