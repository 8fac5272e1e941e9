/*
 * On a click, opens the country picker dialog in the fragment's child fragment manager, tagged
 * with the dialog class's full name.
 */
package dalradex

import android.view.View
import app.auth.flow.SelectCountryDialogFragment
import kotlin.jvm.internal.Lambda

class ShowPhoneDialogLambda(val fragment: DalraDexFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        SelectCountryDialogFragment().show(
            fragment.childFragmentManager,
            SelectCountryDialogFragment::class.java.name
        )
    }
}
