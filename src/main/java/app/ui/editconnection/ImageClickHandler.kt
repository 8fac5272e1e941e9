/*
 * Click listener that starts avatar image picking, the same action AvatarClickHandler performs.
 */
package app.ui.editconnection

import android.view.View

internal class ImageClickHandler(private val fragment: EditConnectionFragment) :(View) -> Unit{
    override fun invoke(view: View) {
        EditConnectionFragment.pickAvatarImage(fragment)
    }
}
