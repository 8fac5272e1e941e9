package app.card.fragment

import android.view.View

/**
 * Forwards a view click in [CardFragment] to [CardFragment.openEditProfileActivity].
 */
class CardFragmentOnViewClick(private val fragment: CardFragment) : Function1<View, Unit> {

  /**
   * The clicked view is ignored; every click calls openEditProfileActivity.
   */
  override fun invoke(it: View) {
    fragment.openEditProfileActivity()
  }
}
