/*
 * Click handler that ignores the tapped view and opens the fragment's avatar image picker.
 */
package app.setup2

import android.view.View

class SetupNameHelpListener(private val fragment: SetupNameFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.pickAvatarImage()
    }
}
