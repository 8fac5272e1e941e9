package app.card.fragment

import android.view.View

/**
 * Shows the fragment's more-actions dialog on any click, ignoring the view.
 */
internal class MoreActionsClickHandler(private val fragment: CardFragment) : (View) -> Unit {
  override fun invoke(item: View) {
    fragment.showMoreActionsDialog()
  }
}
