/*
 * Handles a view click by sending a back press through the fragment's activity.
 */
package app.cardphoto

import android.view.View

class BackClickLambda(private val fragment: CardAddPhotoFragment) : Function1<View, Unit> {
    override fun invoke(p: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
