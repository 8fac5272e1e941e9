/*
 * A stateless callback that accepts a FragmentTransaction and does nothing with it, so one shared
 * INSTANCE serves every caller.
 */
package app.addcontact.card

import androidx.fragment.app.FragmentTransaction

class IgnoreResultHandler : (FragmentTransaction) -> Unit {
    override fun invoke(result: FragmentTransaction) = Unit
    
    companion object {
        val INSTANCE: IgnoreResultHandler = IgnoreResultHandler()
    }
}
