/*
 * Ignores the passed view and opens the social editor with isEdit = false.
 */
package app.card.fragment

import android.view.View

class DisableOverlayClickListener(private val fragment: CardFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.openEditSocialActivity(isEdit = false)
    }
}
