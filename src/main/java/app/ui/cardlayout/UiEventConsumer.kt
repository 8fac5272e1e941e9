package app.ui.cardlayout

import app.fragment.t0_2
import app.ui.util.applySlideInRight

/**
 * Stateless singleton, so one instance serves every host.
 */
object UiEventConsumer : (t0_2) -> Unit {

    override fun invoke(host: t0_2) {
        host.applySlideInRight()
    }
}
