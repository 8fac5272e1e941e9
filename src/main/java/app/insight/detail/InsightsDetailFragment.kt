/*
 * Connects the top-links screen to a Hilt fragment component. On attach it builds a context
 * wrapper tied to this fragment, and getContext and the layout inflater hand that wrapper out, so
 * views and lookups made through them reach the component. The component itself is created lazily,
 * on the first generatedComponent call. View models come from a factory that consults the
 * component before the superclass's factory. Until the fragment is attached, getContext gives null
 * unless the context fix is disabled.
 */
package app.insight.detail

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.sheet.BaseMvpFragment
import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of the top-links list (TopPerformingLinkFragment, layout fragment_top_performing_links):
 * its component and wrapped context are built once; its view models come from the component's
 * factory. The screen has no injected fields. The screen's view model is viewModelHolder.
 */
abstract class InsightsDetailFragment : BaseMvpFragment(R.layout.fragment_top_performing_links), GeneratedComponentManager<Any> {

    /**
     * Supplied by the subclass; getViewModelOwner hands it to BaseMvpFragment.
     */
    abstract val viewModelHolder: BaseViewModel

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has already published.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var componentContext: ContextWrapper? = null
    /**
     * Read once, from the first attached context; it decides whether getContext may still answer
     * after detach.
     */
    private var disableGetContextFix = false

    override fun getViewModelOwner(): BaseViewModel = viewModelHolder

    /** An error message in a snackbar over view. */
    fun showError(view: View, message: String?) = showSnackbar(view, message)

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A re-attach must be to the activity the existing wrapper belongs to. Any other activity
        // fails the check, so a wrapper bound to the old activity is never reused.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
    }

    /**
     * Only the first call builds anything, so the second onAttach overload and every getContext
     * call reuse one wrapper.
     */
    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // With the fix on, a detached fragment answers null; with it disabled, the wrapper built
        // earlier keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) return null
        initComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone makes views inflated for this fragment see a context that reaches its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Checked again under the lock, so two threads racing here create only one manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
