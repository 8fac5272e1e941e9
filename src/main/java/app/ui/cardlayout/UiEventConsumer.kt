/*
 * Stateless callback that applies applySlideInRight to each fragment transaction it receives.
 */
package app.ui.cardlayout

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight

object UiEventConsumer : (FragmentTransaction) -> Unit {

    override fun invoke(host: FragmentTransaction) {
        host.applySlideInRight()
    }
}
