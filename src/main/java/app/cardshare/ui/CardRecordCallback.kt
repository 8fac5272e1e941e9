package app.cardshare.ui

import app.fragment.t0_2
import app.ui.util.applySlideInRight

/**
 * A stateless singleton; each call applies applySlideInRight to the given host.
 */
object CardRecordCallback : (t0_2) -> Unit {
    override fun invoke(host: t0_2) {
        host.applySlideInRight()
    }
}
