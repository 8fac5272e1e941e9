/*
 * Cross-fades two header layouts as the app bar collapses, and hides the toolbar and bottom group
 * while the bar is fully expanded.
 */
package app.card.fragment

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentCardBinding as ProfileScreenBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import app.ui.util.setGone
import app.ui.util.setVisible

/**
 * Handles card fragment behavior when scrolling is in a different offset.
 */
class CardFragmentOffsetListener(
  private val binding: ProfileScreenBinding
) : OnOffsetChangedListener {

  override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so this value
    // goes from 1 to 2. With a range of 200 and an offset of -100 it is 1.5, and both layouts are
    // half visible.
    val alphaPercentage =
      1f - (verticalOffset.toFloat() / appBarLayout!!.totalScrollRange.toFloat())

    if (alphaPercentage == 1f) {
      binding.toolbar.setGone()
      binding.grBottom.setGone()
    } else {
      binding.toolbar.setVisible()
      binding.grBottom.setVisible()
    }

    binding.layoutOne.alpha = alphaPercentage - 1f
    binding.layoutTwo.alpha = 2 - alphaPercentage
    binding.grBottom.apply {
      referencedIds.forEach {
        // Each view the group references is faded on its own.
        rootView.findViewById<View>(it).alpha = alphaPercentage - 1f
      }
    }
  }
}
