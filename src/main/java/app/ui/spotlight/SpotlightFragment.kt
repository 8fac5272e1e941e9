/*
 * Shows a single switch for the profile's layout overlay and shares its state through the
 * activity's CardEditProfileViewModel. BindingFactory builds the view binding. onViewCreated
 * attaches a SpotlightCheckListener and then loads the switch from the profile. The listener
 * writes changes back to the profile and the layout styles and compares them with
 * overlayWasEnabled.
 */
package app.ui.spotlight

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.binding.viewBinding
import app.model.LayoutStyle
import app.ui.binding.SwitchBinding
import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel

class SpotlightFragment : SpotlightFragmentBase() {

    private val bindingDelegate = viewBinding(this, BindingFactory)
    private val binding: SwitchBinding by bindingDelegate

    private val viewModelDelegate = activityViewModels<CardEditProfileViewModel>()

    /**
     * Overlay state when the view was created; the listener posts a result only when the switch
     * ends away from it.
     */
    var overlayWasEnabled = false

    private object BindingFactory : (View) -> SwitchBinding {
        /**
         * Both btnSwitch and tvEnable must exist, though only the switch is kept in the binding;
         * missingId names whichever is absent first.
         */
        override fun invoke(rootView: View): SwitchBinding {
            // Id of the view that is reported when it is missing
            var missingId = R.id.btnSwitch
            val toggle = ViewBindings.findChildViewById<SwitchCompat>(rootView, R.id.btnSwitch)

            if (toggle != null) {
                missingId = R.id.tvEnable
                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvEnable) != null) {
                    return SwitchBinding(
                        rootView as ConstraintLayout,
                        toggle
                    )
                }
            }

            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached before isChecked is set, so setting it below runs the listener
        // when the value changes; overlayWasEnabled is assigned first so that run matches it and
        // posts no result.
        binding.toggle.setOnCheckedChangeListener(
            SpotlightCheckListener(this, 0)
        )

        // With no profile, the switch keeps its layout default and overlayWasEnabled stays false.
        val profile = requireViewModel().profile ?: return

        overlayWasEnabled = (profile.layoutOverlayEnabled == true)
        binding.toggle.isChecked = (profile.layoutOverlayEnabled == true)

        val spotlightStyle = requireViewModel().layoutStylesCopy.firstOrNull { layout ->
            layout.layoutType == LayoutStyle.SPOTLIGHT
        }

        spotlightStyle?.let { style ->
            val stylesInSyncWithProfile = (style.layoutOverlayEnabled == profile.layoutOverlayEnabled)
        }
    }

    /**
     * The view model is scoped to the host activity, so profile edits made here are seen by
     * anything else using that activity's view model.
     */
    fun requireViewModel(): CardEditProfileViewModel = viewModelDelegate.value

    override fun getViewModel(): BaseViewModel = requireViewModel()

    companion object
}
