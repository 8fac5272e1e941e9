/*
 * Click handler that switches the edit screen to "bottom" icon placement, enables the save button,
 * marks the host activity as having unsaved changes and swaps which placement label looks
 * selected.
 */
package app.card.social

import android.view.View
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment

class BottomPlacementClickHandler(val fragment: CardEditSocialFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    val screen = fragment
    val binding = screen.getBinding()
    screen.iconPlacement = "bottom"
    binding.btnSave.isEnabled = true
    (screen.activity as? CardEditSocialActivity)?.hasUnsavedChanges = true
    // Passes left = false for the bottom label, where the top handler passes true.
    screen.setPlacementSelected(binding.tvBottom, left = false)
    screen.setPlacementUnselected(binding.tvTop, true)
  }
}
