package app.auth

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import checks.ViewBindingDelegates
import androidx.fragment.app.Fragment
import app.fragment.ComponentOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.lifecycle.Observer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.sheet.BaseMvpFragment
import app.binding.base.RootViewProvider

/**
 * Helper class for inflating views using ViewBinding.
 */
class SecondaryFragmentViewBindingDelegate<out T : RootViewProvider>(
    private val fragment: BaseMvpFragment,
    private val viewBinder: (View) -> T,
    private val disposeEvents: (T) -> Unit
) : ReadOnlyProperty<BaseMvpFragment, T>, LifecycleObserver {

    private var binding: T? = null

    init {
        // The delegate is attached to each newly created view's lifecycle rather than the
        // fragment's, so disposal tracks the view.
        fragment.lifecycle.addObserver(SecondaryViewLifecycleCallbacks(fragment, this))
    }

    private class SecondaryViewLifecycleCallbacks(
        private val fragment: BaseMvpFragment,
        private val delegate: SecondaryFragmentViewBindingDelegate<*>
    ) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            (fragment as Fragment).viewLifecycleOwnerLiveData.observe(
                fragment,
                SecondaryLifecycleOwnerObserver(delegate)
            )
        }

        private class SecondaryLifecycleOwnerObserver(
            private val delegate: SecondaryFragmentViewBindingDelegate<*>
        ) : Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                // Throws if the owner is null. Registering on every new view lifecycle makes each
                // view's ON_DESTROY reach disposeBinding.
                value!!.lifecycle.addObserver(delegate)
            }
        }
    }

    override fun getValue(thisRef: BaseMvpFragment, property: KProperty<*>): T {
        ViewBindingDelegates.checkMainThread()

        // A cached binding is returned as is, with no lifecycle check, until disposeBinding sets
        // it back to null.
        val currentBinding = binding
        if (currentBinding != null) {
            return currentBinding
        }

        val componentOwner = (fragment.viewLifecycleOwner as ComponentOwner)
        componentOwner.initialize()


        // DESTROYED is the only state below INITIALIZED, so this fails with IllegalStateException
        // only for a destroyed view.
        check(componentOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "Fragment views are destroyed."
        }

        return viewBinder(thisRef.requireView()).also { binding = it }
    }

    @Suppress("UNCHECKED_CAST", "unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeBinding() {
        // disposeEvents runs only when a binding exists. Clearing it afterwards makes the next
        // getValue inflate from the current view.
        binding?.let(disposeEvents)
        binding = null
    }
}
