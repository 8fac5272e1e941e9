/*
 * On save, updates an existing card or creates a new one in the fragment's coroutine scope;
 * creating needs at least one photo, or else a toast asks for one.
 */
package app.cardphoto

import android.view.View
import android.widget.Toast
import com.lanvirix.android.snapcard.R
import kotlinx.coroutines.launch

class SaveClickLambda(private val fragment: CardAddPhotoFragment) : Function1<View, Unit> {
    override fun invoke(p: View) {
        // A non-null cardContent means the card already exists, so the photo check is skipped.
        if (fragment.cardContent != null) {
            fragment.coroutineScope.launch {
                fragment.updateCardContent()
            }
        } else {
            // If cardPhotos is empty, don't try to create the card, show an error message instead
            if (fragment.cardPhotos.isEmpty()) {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_add_photo_content), Toast.LENGTH_SHORT).show()
            } else {
                fragment.coroutineScope.launch {
                    fragment.createCardContent()
                }
            }
        }
    }
}
