/*
 * Saves a delivered avatar bitmap to the cache at quality 80 and stores the returned Uri in the
 * fragment's `avatarUri`.
 */
package app.ui.editprofile

import android.graphics.Bitmap
import app.ui.util.saveBitmapToCache
import callback.ResultCallback

class AvatarLoadCallback(
    private val fragment: EditProfileFragment
) : ResultCallback<Bitmap> {
    override fun onResult(result: Bitmap) {
        val quality = 80
        fragment.avatarUri = result.saveBitmapToCache(fragment.requireContext(), quality)
    }

    override fun onEmpty() {}
}
