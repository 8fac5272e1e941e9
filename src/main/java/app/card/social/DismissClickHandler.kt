/*
 * Click handler that sets the host activity's result through setResultWithExtras with
 * ResultOkBundleAction, which adds no extras, then dispatches a back press.
 */
package app.card.social

import android.view.View
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment

class DismissClickHandler(val fragment: CardEditSocialFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    // Both calls are skipped while the fragment is detached, because activity is then null.
    fragment.activity?.setResultWithExtras(ResultOkBundleAction)
    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
  }
}
