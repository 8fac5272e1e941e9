/*
 * Opens the fragment's edit-social screen on any click, always passing false.
 */
package app.card.fragment

import android.view.View

internal class EditSocialClickHandler(private val fragment: CardFragment) : (View) -> Unit {
  override fun invoke(item: View) {
    fragment.openEditSocialActivity(false)
  }
}
