package app.card.fragment

import android.view.View

/**
 * Shows the fragment's preview dialog on any click, ignoring the view.
 */
internal class PreviewClickHandler(private val fragment: CardFragment) : (View) -> Unit {
  override fun invoke(item: View) {
    fragment.showPreviewDialog()
  }
}
