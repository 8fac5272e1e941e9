/*
 * BitmapPool that keeps nothing. put recycles the bitmap at once, get and getDirty allocate a new
 * bitmap on every call, and trimToSize and clear have nothing to release.
 */
package app.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

@SuppressWarnings({"deprecation", "WeakerAccess"})
public class BasicBitmapPool implements BitmapPool {

    @Override
    public void put(Bitmap bitmap) {
        // The caller must not touch the bitmap after handing it in, since it is recycled here.
        bitmap.recycle();
    }

    @NonNull
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final void trimToSize(int size) {}

    @Override
    public final void clear() {}
}
