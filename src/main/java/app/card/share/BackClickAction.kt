/*
 * Click handler whose one effect is dismissing the photo-selection dialog.
 */
package app.card.share

import android.view.View

class BackClickAction(private val fragment: SelectPhotoDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.dismissDialog()
    }
}
