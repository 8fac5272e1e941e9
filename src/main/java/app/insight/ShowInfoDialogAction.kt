/*
 * Click handler that shows a non-cancelable CardSwitchDialogFragment in the fragment's child
 * fragment manager, tagged with its class name.
 */
package app.insight

import android.view.View
import app.card.change.CardSwitchDialogFragment

internal class ShowInfoDialogAction(
    private val fragment: InsightFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val dialog = CardSwitchDialogFragment()
        dialog.setCancelable(false)
        dialog.show(fragment.childFragmentManager , CardSwitchDialogFragment::class.java.name)
    }
}
