/*
 * Applies the slide-in-from-right animation to the fragment transaction it is given.
 */
package app.setup.socialicon

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

val ResultCallbackA = { host: FragmentTransaction ->
    host.applySlideInRight()
}
