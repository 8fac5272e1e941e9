/*
 * Stand-in for androidx's SavedStateRegistryController as the app's copy of the fragment library's
 * view lifecycle owner (app.fragment.ComponentOwner) uses it: built for a CardStateHolder (whose
 * lifecycle it follows), attach() = performAttach, cardState = the registry it controls.
 */
package app.card.state

import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class CardStateController(private val holder: CardStateHolder) {
    private val controller: SavedStateRegistryController = SavedStateRegistryController.create(
        object : SavedStateRegistryOwner {
            override val lifecycle: Lifecycle
                get() = holder.lifecycle
            override val savedStateRegistry: SavedStateRegistry
                get() = controller.savedStateRegistry
        }
    )

    val cardState: CardState
        get() = controller.savedStateRegistry

    fun attach() {
        controller.performAttach()
    }
}
