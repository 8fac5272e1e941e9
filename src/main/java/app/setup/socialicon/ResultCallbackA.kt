package app.setup.socialicon

import app.fragment.t0_2
import app.ui.util.applySlideInRight

/**
 * Passed as a result callback; applies the slide-in-right transition to the host.
 */
val ResultCallbackA = { host: t0_2 ->
    host.applySlideInRight()
}
