/*
 * Passes any call on to the fragment's clearSearch and ignores which view it was given.
 */
package app.cardedit.background

import android.view.View

class ViewActionListener(private val fragment: UnsplashDialogFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.clearSearch()
    }

}
