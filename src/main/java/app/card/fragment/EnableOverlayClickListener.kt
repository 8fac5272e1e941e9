/*
 * Ignores the passed view and opens the social editor with isEdit = true.
 */
package app.card.fragment

import android.view.View

class EnableOverlayClickListener(private val fragment: CardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openEditSocialActivity(isEdit = true)
    }
}
