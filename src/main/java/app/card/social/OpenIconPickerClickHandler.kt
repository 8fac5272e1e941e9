/*
 * Click handler that puts an AddSocialIconFragment for the current card into frContainer through
 * replaceFragment, with ClearSessionAction as the transaction callback. Nothing happens unless the
 * host activity is a BaseActivity.
 */
package app.card.social

import android.view.View
import app.social.icon.AddSocialIconFragment
import app.ui.util.replaceFragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialFragment

class OpenIconPickerClickHandler(val fragment: CardEditSocialFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    val screen = fragment
    (screen.activity as? BaseActivity)?.replaceFragment(
      R.id.frContainer,
      AddSocialIconFragment.newInstance(screen.cardId, true),
      true,
      ClearSessionAction
    )
  }
}
