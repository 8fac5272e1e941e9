/*
 * Acts for a fragment as its view model store owner and card-state holder, using a ViewModelStore
 * supplied by the caller. The lifecycle registry and card-state controller are created together.
 * This happens on the first access to lifecycle, viewModelStore or getCardState, and that access
 * also runs reportFullyDrawn once. The view model factory and creation extras come from the
 * fragment, its arguments and the Application reached by unwrapping its context.
 */
package app.fragment

import android.app.Application
import android.content.ContextWrapper
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.card.state.CardState
import app.card.state.CardStateController
import app.card.state.CardStateHolder

class ComponentOwner(
    val activity: androidx.fragment.app.Fragment,
    val store: ViewModelStore,
    val reportFullyDrawn: Runnable,
) : HasDefaultViewModelProviderFactory, CardStateHolder, ViewModelStoreOwner {
    /**
     * Cached factory; set either to the fragment's own factory or to a SavedStateViewModelFactory
     * built once.
     */
    var defaultFactory: ViewModelProvider.Factory? = null
    var lifecycleRegistry: LifecycleRegistry? = null
    var cardStateController: CardStateController? = null

    /**
     * The null check on lifecycleRegistry makes this run once, so reportFullyDrawn fires only on
     * the first access.
     */
    fun initialize() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
            cardStateController = CardStateController(this).also { it.attach() }
            reportFullyDrawn.run()
        }
    }


    /**
     * If the fragment's factory differs from its defaultFactory, that factory is cached and
     * returned. Otherwise a SavedStateViewModelFactory is built once from the Application, the
     * fragment and its arguments.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val factory = activity.defaultViewModelProviderFactory
        if (factory != activity.defaultFactory) {
            defaultFactory = factory
            return factory
        } else if (defaultFactory == null) {
            var context = activity.requireContext().applicationContext
            var application: Application? = null
            // Unwrap the context until the Application is reached
            while (context is ContextWrapper) {
                if (context is Application) {
                    application = context
                    break
                }
                // If the chain ends without an Application, application stays null and the factory
                // is built without one.
                context = context.baseContext
            }
            defaultFactory = SavedStateViewModelFactory(application, activity, activity.arguments)
        }
        return defaultFactory!!
    }

    /**
     * A new extras object is built on each access; the Application and the default args are set
     * only when they are present.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        var context = activity.requireContext().applicationContext
        var application: Application? = null
        while (context is ContextWrapper) {
            if (context is Application) {
                application = context
                break
            }
            context = context.baseContext
        }
        return MutableCreationExtras().apply {
            if (application != null) {
                set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application)
            }
            set(androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY, activity)
            set(androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY, this@ComponentOwner)
            val savedState = activity.arguments
            if (savedState != null) {
                set(androidx.lifecycle.DEFAULT_ARGS_KEY, savedState)
            }
        }
    }

    override val lifecycle: Lifecycle get() {
        initialize()
        return lifecycleRegistry!!
    }

    /**
     * Does not call initialize, so it throws if nothing has yet read lifecycle, viewModelStore or
     * the card state.
     */
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry!!.handleLifecycleEvent(event)
    }

    override val viewModelStore: ViewModelStore get() {
        initialize()
        return store
    }

    /**
     * The first call also creates and attaches the controller whose cardState is returned.
     */
    override fun getCardState(): CardState {
        initialize()
        return cardStateController!!.cardState
    }
}
