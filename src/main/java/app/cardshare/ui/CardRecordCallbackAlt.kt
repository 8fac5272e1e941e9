package app.cardshare.ui

import app.fragment.t0_2
import app.ui.util.applySlideInRight

/**
 * Behaves the same as CardRecordCallback and applies applySlideInRight to the given host.
 */
object CardRecordCallbackAlt : (t0_2) -> Unit {
    override fun invoke(host: t0_2) {
        host.applySlideInRight()
    }
}
