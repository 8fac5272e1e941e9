/*
 * Handles a click the same way, by calling the fragment's onAddPhotoClick.
 */
package app.cardphoto

import android.view.View

class ResetConfirmClickLambda(private val fragment: CardAddPhotoFragment) : Function1<View, Unit> {
    override fun invoke(p: View) {
        fragment.onAddPhotoClick()
    }
}
