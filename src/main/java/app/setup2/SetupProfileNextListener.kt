/*
 * Next button handler that ignores the tapped view and calls the activity's goToNextStep.
 */
package app.setup2

import android.view.View
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity

class SetupProfileNextListener(
    private val activity: SetupProfileActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.goToNextStep()
    }
}
