/*
 * Opens the fragment's edit-profile screen on any click, ignoring the view.
 */
package app.card.fragment

import android.view.View

internal class EditProfileClickHandler(private val fragment: CardFragment) : (View) -> Unit {
  override fun invoke(item: View) {
    fragment.openEditProfileActivity()
  }
}
