/*
 * Click handler that only dismisses the photo-selection dialog.
 */
package app.card.share

import android.view.View

class SkipClickAction(private val fragment: SelectPhotoDialogFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.dismissDialog()
    }
}
