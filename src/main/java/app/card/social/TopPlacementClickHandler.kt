/*
 * Click handler that switches the edit screen to "top" icon placement, enables the save button,
 * marks the host activity as having unsaved changes and swaps which placement label looks
 * selected.
 */
package app.card.social

import android.view.View
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment

class TopPlacementClickHandler(val fragment: CardEditSocialFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    val screen = fragment
    val binding = screen.getBinding()
    screen.iconPlacement = "top"
    binding.btnSave.isEnabled = true
    (screen.activity as? CardEditSocialActivity)?.hasUnsavedChanges = true
    // Passes true for the top label, where the bottom handler passes false.
    screen.setPlacementSelected(binding.tvTop, true)
    screen.setPlacementUnselected(binding.tvBottom, false)
  }
}
