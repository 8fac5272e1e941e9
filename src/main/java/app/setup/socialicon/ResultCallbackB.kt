/*
 * Applies the slide-in-up animation to the fragment transaction it is given.
 */
package app.setup.socialicon

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInUp

val ResultCallbackB = { host: FragmentTransaction ->
    host.applySlideInUp()
}
