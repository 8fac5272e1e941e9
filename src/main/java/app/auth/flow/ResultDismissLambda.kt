package app.auth.flow

import app.fragment.t0_2
import app.ui.util.applySlideInRight

/**
 * Single shared instance; each call applies the slide-in-right transition to the given t0_2.
 */
internal object ResultDismissLambda : Function1<t0_2, Unit> {
    override fun invoke(it: t0_2) {
        it.applySlideInRight()
    }
}
