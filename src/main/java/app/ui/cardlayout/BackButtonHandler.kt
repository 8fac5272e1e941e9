/*
 * Click callback that forwards a tap to the host activity's back dispatcher, and ignores an
 * activity that isn't a ComponentActivity.
 */
package app.ui.cardlayout

import android.view.View
import androidx.activity.ComponentActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentFragment

class BackButtonHandler(private val host: CardAddContentFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        (host.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
}
