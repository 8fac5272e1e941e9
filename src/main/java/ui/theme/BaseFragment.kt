/*
 * Both onAttach overloads run the same two steps, building the wrapped context and then injecting,
 * so the deprecated Activity callback and the Context callback give the same result whichever one
 * the framework calls. getContext and onGetLayoutInflater hand out contexts tied to this
 * fragment's component rather than the host's plain context. generatedComponent creates its
 * manager lazily and may be called before or after attach.
 */
package ui.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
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
 * Hilt base of the themes tab (EditThemeFragment, layout fragment_edit_theme): its component and
 * wrapped context are built once and it is injected once (ThemeInjector), whichever attach
 * callback comes first; its view models come from the component's factory. The screen's view
 * model comes from getBaseViewModel().
 */
abstract class BaseFragment : BaseMvpFragment(R.layout.fragment_edit_theme), GeneratedComponentManager<Any> {

    abstract fun getBaseViewModel(): BaseViewModel

    /**
     * Volatile together with the second null check inside the lock lets concurrent first calls to
     * generatedComponent agree on a single FragmentComponentManager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var componentContext: ContextWrapper? = null
    /**
     * Read from the host context when the wrapper is first built; it decides what getContext
     * returns once the fragment has no host.
     */
    private var disableGetContextFix = false
    private var injected = false

    override fun getViewModelOwner(): BaseViewModel = getBaseViewModel()

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A second attach must come from the same activity the stored wrapper was built for; a
        // retained fragment moved to a new activity would keep the old activity's context, so the
        // state check throws instead.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    private fun inject() {
        if (!injected) {
            // The flag is set before the cast and call, so a second attach callback never injects
            // again.
            injected = true
            (generatedComponent() as ThemeInjector).injectTheme()
        }
    }

    private fun initComponentContext() {
        // Only the first attach builds the wrapper; later calls keep it, so the component context
        // always belongs to the first host.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // With no host and the fix enabled this reports null like a plain fragment; with the fix
        // disabled, the wrapper stored at the first attach is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) return null
        initComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned so that views inflated for this fragment see the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The default factory is wrapped so view models that need injection are built through this
     * fragment's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
