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
import app.ui.sheet.FullWidthDialogFragment
import app.binding.base.RootViewProvider

/**
 * Helper class for inflating views using ViewBinding.
 */
class FragmentViewBindingDelegate<out T : RootViewProvider>(
    private val fragment: FullWidthDialogFragment,
    private val viewBinder: (View) -> T,
    private val disposeEvents: (T) -> Unit
) : ReadOnlyProperty<FullWidthDialogFragment, T>, LifecycleObserver {

    private var binding: T? = null

    init {
        // Each time the fragment's view is created, the delegate is attached to that view's
        // lifecycle, so disposeBinding follows the view, not the fragment.
        fragment.lifecycle.addObserver(ViewLifecycleCallbacks(fragment, this))
    }

    private class ViewLifecycleCallbacks(
        private val fragment: FullWidthDialogFragment,
        private val delegate: FragmentViewBindingDelegate<*>
    ) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            (fragment as Fragment).viewLifecycleOwnerLiveData.observe(
                fragment,
                LifecycleOwnerObserver(delegate)
            )
        }

        private class LifecycleOwnerObserver(
            private val delegate: FragmentViewBindingDelegate<*>
        ) : Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                // A null owner throws here. Each new view lifecycle gets the delegate as an
                // observer, so every view's ON_DESTROY clears the binding.
                value!!.lifecycle.addObserver(delegate)
            }
        }
    }

    override fun getValue(thisRef: FullWidthDialogFragment, property: KProperty<*>): T {
        ViewBindingDelegates.checkMainThread()

        // A cached binding is returned without checking the view lifecycle. It stays valid until
        // disposeBinding clears it.
        val currentBinding = binding
        if (currentBinding != null) {
            return currentBinding
        }

        val componentOwner = (fragment.viewLifecycleOwner as ComponentOwner)
        componentOwner.initialize()


        // Only DESTROYED is below INITIALIZED, so this throws IllegalStateException only after the
        // view is destroyed.
        check(componentOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "Fragment views are destroyed."
        }

        return viewBinder(thisRef.requireView()).also { binding = it }
    }

    @Suppress("UNCHECKED_CAST", "unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeBinding() {
        // disposeEvents sees the binding only if one was created. After clearing, the next
        // getValue binds the new view.
        binding?.let(disposeEvents)
        binding = null
    }
}
