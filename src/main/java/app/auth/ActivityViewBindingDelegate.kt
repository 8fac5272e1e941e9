package app.auth

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import checks.ViewBindingDelegates
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.lifecycle.LifecycleObserver
import app.binding.base.RootViewProvider

/**
 * Helper class for inflating views using ViewBinding.
 */
class ActivityViewBindingDelegate<out T : RootViewProvider>(
    private val activity: BaseActivity,
    private val viewBinder: (LayoutInflater) -> T,
    private val beforeSetContent: () -> Unit
) : ReadOnlyProperty<BaseActivity, T>, LifecycleObserver {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    @Suppress("UNCHECKED_CAST", "unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun createBinding() {
        // Inflation is shared with getValue. Whichever runs first creates the binding, and the
        // other reuses it.
        inflateBinding()
        // Runs after inflation but before setContentView, so the hook can reach the binding before
        // it is shown.
        beforeSetContent()
        activity.setContentView(binding?.root)
        // Removed after the first ON_CREATE, so content is set and setupContent runs only once per
        // delegate.
        activity.lifecycle.removeObserver(this)
        activity.setupContent()
    }

    override fun getValue(thisRef: BaseActivity, property: KProperty<*>): T {
        ViewBindingDelegates.checkMainThread()
        inflateBinding()
        return binding!!
    }

    private fun inflateBinding() {
        if (binding == null) {
            binding = viewBinder(activity.layoutInflater)
        }
    }
}
