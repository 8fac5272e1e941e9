package app.auth.flow

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

/**
 * Single shared instance; each call applies the slide-in-right transition to the given FragmentTransaction.
 */
internal object ResultDismissLambda : Function1<FragmentTransaction, Unit> {
    override fun invoke(it: FragmentTransaction) {
        it.applySlideInRight()
    }
}
