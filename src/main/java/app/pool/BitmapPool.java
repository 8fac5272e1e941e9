/*
 * Contract for returning bitmaps for reuse and obtaining bitmaps of a given size and config. get
 * and getDirty are declared to never return null.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

    void put(Bitmap bitmap);

    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void trimToSize(int size);

    void clear();
}
