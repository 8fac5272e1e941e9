package app.setup

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the set-up checklist (ProgressSetUpAccountDialogFragment): the app's plain dialog
 * joined to the host activity's component, so its view model comes from the hand-wired graph.
 */
abstract class BaseDialogFragment : app.ui.sheet.BaseDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Hilt's fragment component manager, built on first use; the component comes from the host
     * activity's component.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
