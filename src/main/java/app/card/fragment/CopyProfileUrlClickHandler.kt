/*
 * Runs the fragment's copy-profile-url action on any click, ignoring the view.
 */
package app.card.fragment

import android.view.View

internal class CopyProfileUrlClickHandler(private val fragment: CardFragment) : (View) -> Unit {
  override fun invoke(item: View) {
    fragment.copyProfileUrl()
  }
}
