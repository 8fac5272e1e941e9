package app.ui.sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.util.getScreenWidth

abstract class FullWidthDialogFragment(
    @LayoutRes layout: Int
): BaseDialogFragment(layout), GeneratedComponentManager<Any> {

    /**
     * Hilt's fragment component manager, built on first use; the component comes from the host
     * activity's component.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Overridden by the Hilt bases, which cast generatedComponent() to their dialog's injector.
     */
    open fun inject() {}

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Set on each resume, when the dialog window exists, so the width is reapplied after rotation.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()
        context.getScreenWidth().let { width ->
            this@FullWidthDialogFragment.dialog?.window?.let { editor ->
                editor.attributes = editor.attributes.apply {
                    // For example, a width of 1080 px gives 982 minus 30, which is 952 px.
                    this.width = (width * 0.91f).toInt() - 30
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TransparentDialog(requireContext()).apply {
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Must be requested before any content is set on the window.
                it.requestFeature(Window.FEATURE_NO_TITLE)
                // Back presses and outside taps do not dismiss this dialog.
                this@FullWidthDialogFragment.isCancelable = false
            }
        }

    class TransparentDialog(context: Context) : Dialog(context)

}
