package app.pager;

import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Saves and restores state as a Parcelable.
 */
public interface StateHolder {
    /**
     * @return A non-null Parcelable that represents the current state.
     */
    @NonNull
    Parcelable saveState();

    /**
     * @param state The state previously saved by a call to saveState.
     */
    void restoreState(@NonNull Parcelable state);
}
