/*
 * Lets the user recolor card buttons. Each of four swatches opens a color dialog, and the chosen
 * color is written into the matching button-style previews and into the shared profile, then
 * announced as an empty fragment result. onViewCreated wires the swatches, fills the preview list
 * from the activity-scoped profile view model, selects the style whose resource string equals the
 * profile's buttonStyle, and seeds swatches and previews from the profile, using resource colors
 * when a field is null. updateGroupVisibility shows only the color groups that apply to the chosen
 * style. State is shared through buttonStyles, its adapter and profileViewModel.profile, which
 * every picker callback writes.
 */
package app.card.editbutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.binding.viewBinding
import app.model.ButtonStyle
import app.model.FillStyle
import app.ui.sheet.BaseViewModel
import app.ui.util.colorToHex
import app.ui.util.fadeGone
import app.ui.util.fadeVisible
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentEditButtonBinding
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileViewModel

class EditButtonFragment : HiltEditButtonFragment() {

    val binding by viewBinding(FragmentEditButtonBinding::bind)
    /**
     * activityViewModels scopes this to the host activity, so profile edits made here are seen by
     * other fragments of that activity that use the same view model.
     */
    val profileViewModel: CardEditProfileViewModel by activityViewModels()

    /**
     * Backing list of the preview adapter. It is refilled on each view creation and changed in
     * place by picker callbacks, which then call notifyDataSetChanged so the rows redraw.
     */
    val buttonStyles = arrayListOf<ButtonStyle>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewButtonColor.setOnDebouncedClickListener {
                // The picker returns hex digits without a leading #, so each use prepends one. For
                // example, FF3366CC becomes #FF3366CC, which Color.parseColor reads as alpha FF
                // with RGB 3366CC.
                showColorPicker { colorSelected ->
                    tvButtonColor.text = "#$colorSelected"
                    viewButtonColor.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#$colorSelected"))
                    buttonStyles.map {
                        // The fill color goes to every style except OUTLINE, so SHADOW previews
                        // share it, as in the initial seeding below.
                        if (it.buttonType != FillStyle.OUTLINE) {
                            it.colorTintRes = "#$colorSelected"
                        }
                    }
                    binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
                    profileViewModel.profile?.buttonColor = "#$colorSelected"
                    // The Bundle carries no values, so a listener for this key only learns that
                    // something changed and must read the new color from elsewhere, such as the
                    // shared profile.
                    setFragmentResult(
                        REQUEST_BUTTON_STYLE,
                        Bundle()
                    )
                }
            }
            viewButtonOutlineColor.setOnDebouncedClickListener {
                showColorPicker { colorSelected ->
                    tvButtonOutlineColor.text = "#$colorSelected"
                    viewButtonOutlineColor.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#$colorSelected"))
                    buttonStyles.map {
                        // The outline color only affects OUTLINE previews.
                        if (it.buttonType == FillStyle.OUTLINE) {
                            it.colorTintRes = "#$colorSelected"
                        }
                    }
                    binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
                    profileViewModel.profile?.buttonOutlineColor = "#$colorSelected"
                    setFragmentResult(
                        REQUEST_BUTTON_STYLE,
                        Bundle()
                    )
                }
            }
            viewTextButtonColor.setOnDebouncedClickListener {
                showColorPicker { colorSelected ->
                    tvColor.text = "#$colorSelected"
                    viewTextButtonColor.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#$colorSelected"))
                    buttonStyles.map {
                        // The font color applies to every style whatever its type.
                        it.textColor = "#$colorSelected"
                    }
                    binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
                    profileViewModel.profile?.buttonFontColor = "#$colorSelected"
                    setFragmentResult(
                        REQUEST_BUTTON_STYLE,
                        Bundle()
                    )
                }
            }
            viewTextButtonShadowColor.setOnDebouncedClickListener {
                showColorPicker { colorSelected ->
                    tvShadowColor.text = "#$colorSelected"
                    viewTextButtonShadowColor.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#$colorSelected"))
                    buttonStyles.map {
                        // Shadow previews get the same color in both shadow fields.
                        if (it.buttonType == FillStyle.SHADOW) {
                            it.colorShadow = "#$colorSelected"
                            it.colorTintOutlineShadow = "#$colorSelected"
                        }
                    }
                    binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
                    profileViewModel.profile?.buttonShadowColor = "#$colorSelected"
                    setFragmentResult(
                        REQUEST_BUTTON_STYLE,
                        Bundle()
                    )
                }
            }
            // Clearing first keeps a recreated view from duplicating the styles. The list holds
            // whatever element objects frameStylesCopy returned.
            buttonStyles.clear()
            buttonStyles.addAll(profileViewModel.frameStylesCopy)
            val adapterButton = ButtonStyleAdapter(buttonStyles)
            adapterButton.onSelected = { EventItemClickAdapter(this@EditButtonFragment).invoke(it) }
            // Resolves each style's string resource and compares it exactly, case included, with
            // profile.buttonStyle. indexOfFirst yields -1 when nothing matches, and that -1 is
            // passed to both adapter positions. A style with null valueRes matches when the
            // profile or its buttonStyle is null, since null == null.
            val index = buttonStyles.indexOfFirst {
                it.valueRes?.let { value -> getString(value) } ==
                        profileViewModel.profile?.buttonStyle
            }
            adapterButton.previousSelected = index
            adapterButton.selectedPosition = index
            recyclerViewButtons.adapter = adapterButton
            val type = profileViewModel.profile?.buttonStyle?.lowercase()
            // updateGroupVisibility already compares ignoring case.
            updateGroupVisibility(type)

            // With a null profile, this whole block is skipped and the swatches and previews keep
            // their layout defaults.
            profileViewModel.profile?.let { profile ->
                val buttonColor = profile.buttonColor
                    ?: colorToHex(R.color.colorNeutral7, requireContext())
                val buttonOutlineColor = profile.buttonOutlineColor
                    ?: colorToHex(R.color.colorNeutral1, requireContext())

                val outlineOutlineColor = profile.buttonOutlineColor
                val fillFontColor = profile.buttonFontColor
                val shadowOutlineColor = profile.buttonShadowColor
                val fillOutlineColor = profile.buttonColor
                val fontColor = profile.buttonFontColor
                    ?: colorToHex(R.color.colorNeutral1, requireContext())
                val shadowColor = profile.buttonShadowColor
                    ?: colorToHex(R.color.colorNeutral1, requireContext())
                buttonStyles.map {
                    // Styles of any other type keep their existing colors.
                    when (it.buttonType) {
                        FillStyle.FILL -> {
                            it.colorTintRes = buttonColor
                            it.textColor = fontColor
                        }

                        FillStyle.OUTLINE -> {
                            it.colorTintRes = buttonOutlineColor
                            it.textColor = fontColor
                        }

                        FillStyle.SHADOW -> {
                            it.colorTintRes = buttonColor
                            it.textColor = fontColor
                            it.colorShadow = shadowColor
                            it.colorTintOutlineShadow = shadowColor
                        }

                        else -> {

                        }
                    }
                }
                // Redraws once, after all styles have been updated.
                binding.recyclerViewButtons.adapter?.notifyDataSetChanged()
                tvButtonColor.text = buttonColor
                viewButtonColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(buttonColor))
                tvButtonOutlineColor.text = buttonOutlineColor
                viewButtonOutlineColor.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(buttonOutlineColor))
                tvColor.text = fontColor
                viewTextButtonColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(fontColor))
                tvShadowColor.text = shadowColor
                viewTextButtonShadowColor.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(shadowColor))
            }
        }
    }


    /**
     * Builds a dialog with alpha and brightness bars. Only the positive button calls
     * onColorSelected with the envelope's hex code, so cancelling leaves every color unchanged.
     */
    fun showColorPicker(onColorSelected: (String) -> Unit) {
        val builder = com.skydoves.colorpickerview.ColorPickerDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.colors))
        builder.setPositiveButton(getString(R.string.select), com.skydoves.colorpickerview.listeners.ColorEnvelopeListener { envelope, _ ->
            onColorSelected(envelope.hexCode)
        })
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        builder.attachAlphaSlideBar(true)
        builder.attachBrightnessSlideBar(true)
        builder.create()
        builder.show()
    }

    /**
     * Hands the activity-scoped profile view model to the base fragment.
     */
    override fun getViewModelOwner(): BaseViewModel = profileViewModel

    /**
     * Compares type with the fill, outline and shadow strings, ignoring case. Fill shows only the
     * button color group, outline shows only the outline group, and shadow shows the button and
     * shadow groups. A null or unmatched type changes nothing, so the groups keep their current
     * visibility. The text color group is never touched here.
     */
    fun updateGroupVisibility(type: String?) {
        binding.apply {
            when {
                type?.equals(getString(R.string.fill), ignoreCase = true) == true -> {
                    grButtonColor.fadeVisible()
                    grButtonOutlineColor.fadeGone()
                    grShadowColor.fadeGone()
                }

                type?.equals(getString(R.string.outline), ignoreCase = true) == true -> {
                    grButtonColor.fadeGone()
                    grButtonOutlineColor.fadeVisible()
                    grShadowColor.fadeGone()
                }

                type?.equals(getString(R.string.shadow), ignoreCase = true) == true -> {
                    grButtonColor.fadeVisible()
                    grButtonOutlineColor.fadeGone()
                    grShadowColor.fadeVisible()
                }
            }
        }
    }

    companion object {
        /**
         * A listener must register under this exact string to receive the change signal.
         */
        const val REQUEST_BUTTON_STYLE = "REQUEST_BUTTON_STYLE"
    }
}
