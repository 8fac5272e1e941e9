/*
 * On a view click, selects the tab if one was given and clears the background to transparent. It
 * then makes frBackground visible and, after 300 ms, runs a DelayedAction that wraps onFinished.
 */
package app.cardprofile

import android.graphics.Color
import android.view.View
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import com.google.android.material.tabs.TabLayout
import app.ui.util.setVisible
import app.color.DelayedAction

class TabClickFadeOutAction(
    private val tab: TabLayout.Tab?,
    private val background: View,
    private val fragment: CardEditProfileFragment,
    private val onFinished: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        tab?.select()
        background.setBackgroundColor(Color.TRANSPARENT)
        val frBackground = fragment.binding.frBackground
        frBackground.setVisible()
        // The action is posted on the background view, so it runs on that view's message queue
        // after the colour and visibility changes.
        background.postDelayed(DelayedAction(onFinished, fragment, 3), 300)
    }
}
