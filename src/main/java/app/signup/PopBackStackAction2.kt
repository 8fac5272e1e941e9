/*
 * Transaction step that applies the slide-in-from-right animation to a FragmentTransaction.
 */
package app.signup

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

val PopBackStackAction2: Function1<FragmentTransaction, Unit> = { host ->
        host.applySlideInRight()
    }
