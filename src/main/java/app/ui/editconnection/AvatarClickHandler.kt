/*
 * Click listener for a view that starts avatar image picking through
 * EditConnectionFragment.pickAvatarImage.
 */
package app.ui.editconnection

import android.view.View

internal class AvatarClickHandler(private val fragment: EditConnectionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        EditConnectionFragment.pickAvatarImage(fragment)
    }
}
