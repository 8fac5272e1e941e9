/*
 * Click listener that sends a back press through the host activity's dispatcher, and does nothing
 * once detached.
 */
package app.ui.editconnection

import android.view.View

internal class BackButtonClickHandler(private val fragment: EditConnectionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
