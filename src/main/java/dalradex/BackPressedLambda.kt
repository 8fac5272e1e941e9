/*
 * Turns a click into a back press on the fragment's activity, and does nothing while the fragment
 * is detached.
 */
package dalradex

import android.view.View
import kotlin.jvm.internal.Lambda

class BackPressedLambda(val fragment: DalraDexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
