package app.setup.socialicon

import app.fragment.t0_2
import app.ui.util.applySlideInUp

/**
 * Passed as resultCallback; applies the slide-in-up transition to the host.
 */
val ResultCallbackB = { host: t0_2 ->
    host.applySlideInUp()
}
