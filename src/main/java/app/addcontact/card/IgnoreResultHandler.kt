package app.addcontact.card

import app.fragment.t0_2

/**
 * Stateless, so one shared INSTANCE serves every caller; the result is dropped.
 */
class IgnoreResultHandler : (t0_2) -> Unit {
    override fun invoke(result: t0_2) = Unit
    
    companion object {
        val INSTANCE: IgnoreResultHandler = IgnoreResultHandler()
    }
}
