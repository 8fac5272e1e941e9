package app.card.fragment

import android.view.View

/**
 * Forwards a view click in [CardFragment] to [CardFragment.openEditSocialActivity].
 */
class CardFragmentOnViewClick2(private val fragment: CardFragment) : Function1<View, Unit> {

  override fun invoke(it: View) {
    // Always passes true; the clicked view itself is ignored.
    fragment.openEditSocialActivity(true)
  }
}
