/*
 * Arguments go in through newInstance, which packs the texts, the style's ordinal, the cancel flag
 * and the icon id into a Bundle and sets resultHandler directly on the instance. onCreateView
 * inflates the confirm layout, and onViewCreated reads the arguments back to fill the views,
 * colour the primary button and wire the debounced clicks. Because the style travels as an
 * ordinal, reordering ButtonCollection changes which colour a stored argument resolves to.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.TwoButtonsBinding
import app.ui.sheet.BaseDialogFragment
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

/**
 * A confirmation on the confirm layout: a title, a description, a primary button coloured by its
 * ButtonCollection (with an optional start icon) and, when hasCancel is set, a Cancel button.
 * resultHandler gets true for the primary button and false for Cancel; a tap outside the card only
 * dismisses. Like MessageDialog's resultCallback, resultHandler is a plain field, so it is not
 * restored when the fragment is recreated.
 */
class ConfirmDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated relies on it already being bound.
     */
    private lateinit var binding: TwoButtonsBinding

    /**
     * Defaults to a no-op, so a press on a dialog whose handler was never set only dismisses it.
     */
    var resultHandler: (Boolean) -> Unit = {}

    /**
     * The primary button's colour.
     */
    enum class ButtonCollection(@ColorRes val color: Int) {
        /**
         * DANGER is the only entry, so every stored style ordinal is 0 and every primary button is
         * red.
         */
        DANGER(R.color.colorRed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoButtonsBinding.bind(inflater.inflate(R.layout.fragment_dialog_confirm, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        with(binding) {
            secondText.text = args.getString(KEY_TITLE)
            firstText.text = args.getString(KEY_DESCRIPTION)
            secondButton.text = args.getString(KEY_BUTTON_TEXT)
            // The ordinal from newInstance indexes entries; a missing key reads as 0 (DANGER),
            // while an out-of-range value would throw here.
            val style = ButtonCollection.entries[args.getInt(KEY_BUTTON_STYLE)]
            secondButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), style.color))
            // Zero means no icon, which is newInstance's default; any other id is drawn at the
            // button's start side.
            val iconId = args.getInt(KEY_BUTTON_ICON)
            if (iconId != 0) {
                secondButton.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
            }
            // firstButton is Cancel; with hasCancel false it is hidden, so only the primary button
            // can answer.
            if (!args.getBoolean(KEY_HAS_CANCEL)) {
                firstButton.setGone()
            }
            rootLayout.setOnDebouncedClickListener {
                dismiss()
            }
            secondButton.setOnDebouncedClickListener {
                resultHandler(true)
                dismiss()
            }
            firstButton.setOnDebouncedClickListener {
                resultHandler(false)
                dismiss()
            }
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_BUTTON_TEXT = "button_text"
        private const val KEY_BUTTON_STYLE = "button_style"
        private const val KEY_HAS_CANCEL = "has_cancel"
        private const val KEY_BUTTON_ICON = "button_icon"

        fun newInstance(
            title: String,
            description: String,
            buttonText: String,
            buttonStyle: ButtonCollection,
            hasCancel: Boolean,
            resultHandler: (Boolean) -> Unit,
            primaryButtonIconId: Int = 0,
        ): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_DESCRIPTION, description)
                putString(KEY_BUTTON_TEXT, buttonText)
                // Stored as the ordinal so onViewCreated can look the entry up again in entries.
                putInt(KEY_BUTTON_STYLE, buttonStyle.ordinal)
                putBoolean(KEY_HAS_CANCEL, hasCancel)
                putInt(KEY_BUTTON_ICON, primaryButtonIconId)
            }
            dialog.resultHandler = resultHandler
            return dialog
        }
    }
}
