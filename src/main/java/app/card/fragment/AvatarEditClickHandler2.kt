/*
 * Sends any click to the fragment's avatar-edit action, ignoring the view.
 */
package app.card.fragment

import android.view.View

internal class AvatarEditClickHandler2(private val fragment: CardFragment) : (View) -> Unit {
  override fun invoke(item: View) {
    fragment.onAvatarEditClicked()
  }
}
