/*
 * Forwards a view click to the hosting activity's back dispatcher, and does nothing when the host
 * is not a ComponentActivity.
 */
package app.insight.detail

import android.view.View
import androidx.activity.ComponentActivity

class BackClickListener(private val fragment: TopPerformingLinkFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        (fragment.activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }
}
