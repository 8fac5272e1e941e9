/*
 * On click, starts CardEditActivity through the fragment's cardSwitchLauncher, so the edit
 * screen's result returns to that launcher's callback; requireActivity throws if the fragment is
 * detached.
 */
package app.card.change

import android.view.View
import app.ui.util.launchActivityForResultWithDefaults
import com.lanvirix.android.snapcard.ui.card.change.edit.CardEditActivity

class OpenEditCardHandler(private val fragment: CardSwitchDialogFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        this@OpenEditCardHandler.fragment
            .cardSwitchLauncher
            .launchActivityForResultWithDefaults(
                this@OpenEditCardHandler.fragment.requireActivity(),
                CardEditActivity::class.java
            )
    }
}
