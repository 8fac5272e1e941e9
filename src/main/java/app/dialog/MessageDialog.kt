/*
 * Shows a title and a subtitle with either one action button or a negative and positive pair,
 * chosen by a type argument. createWithArgs packs all texts and the type into the fragment
 * arguments. onCreateView looks up every required child view and builds the binding, or throws
 * naming the first missing view. onViewCreated reads the arguments, fills the texts and attaches
 * debounced click handlers. Each handler calls dismissWithResult, which reports the choice through
 * resultCallback and a fragment result, then closes the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import app.ui.binding.ButtonGroupBinding
import app.ui.sheet.FullWidthDialogFragment
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R

class MessageDialog : FullWidthDialogFragment(R.layout.custom_message_dialog) {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ButtonGroupBinding
    /**
     * Runs with the chosen value before the fragment result is posted. As a plain field it is lost
     * if the fragment is recreated, while the fragment result is not.
     */
    var resultCallback: (Boolean) -> Unit = DefaultResultCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(R.layout.custom_message_dialog, container, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.btnAction
        val aboutFragment = ViewBindings.findChildViewById<AppCompatButton>(view, id)
        if (aboutFragment != null) {
            id = R.id.btnNegative
            val settingsFragment = ViewBindings.findChildViewById<AppCompatButton>(view, id)
            if (settingsFragment != null) {
                id = R.id.btnPositive
                val item = ViewBindings.findChildViewById<AppCompatButton>(view, id)
                if (item != null) {
                    id = R.id.gl50
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.groupChoiceDialog
                        val group = ViewBindings.findChildViewById<Group>(view, id)
                        if (group != null) {
                            id = R.id.tvSubtitle
                            val textMessageTv = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (textMessageTv != null) {
                                id = R.id.tvTitle
                                val textMessageHeaderTv = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (textMessageHeaderTv != null) {
                                    // Every required child was found, so the root is wrapped
                                    // together with them in the order passed here.
                                    val rootView = view as ConstraintLayout
                                    val buttonGroupBinding = ButtonGroupBinding(rootView, aboutFragment, settingsFragment, item, group, textMessageTv, textMessageHeaderTv)
                                    binding = buttonGroupBinding
                                    return rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, e.g. tvSubtitle when every earlier view was
        // found, so the message names that view.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val args = arguments
        // A null bundle or a missing key leaves the text null.
        binding.secondText.text = args?.getString(KEY_TITLE)
        binding.firstText.text = args?.getString(KEY_SUBTITLE)

        // getInt gives 0 for a missing key, which equals CONFIRM_DIALOG's ordinal, so a bundle
        // without a type shows two buttons; MESSAGE_DIALOG (ordinal 1) or a null bundle takes the
        // single-button branch.
        if (args != null && args.getInt(KEY_TYPE) == DialogType.CONFIRM_DIALOG.ordinal) {
            binding.group.setVisible()
            binding.firstButton.setGone()
            // A null text, including one stored as null by createWithArgs, falls back to the
            // cancel and ok string resources.
            val negativeButtonText =
                args.getString(KEY_NEGATIVE_BUTTON_TEXT) ?: getString(R.string.cancel)
            binding.secondButton.text = negativeButtonText
            val positiveButtonText =
                args.getString(KEY_POSITIVE_BUTTON_TEXT) ?: getString(R.string.ok)
            binding.thirdButton.text = positiveButtonText
        } else {
            val actionButtonText = args?.getString(KEY_ACTION_BUTTON_TEXT)
                ?: getString(R.string.ok)
            binding.firstButton.text = actionButtonText
        }

        // Handlers go on all three buttons in both layouts; the negative and action handlers
        // report false, the positive one true.
        binding.secondButton.setOnDebouncedClickListener(NegativeClickHandler(this))
        binding.thirdButton.setOnDebouncedClickListener(PositiveClickHandler(this))
        binding.firstButton.setOnDebouncedClickListener(ActionClickHandler(this))
    }

    enum class DialogType {
        CONFIRM_DIALOG,
        MESSAGE_DIALOG
    }

    /**
     * Default for resultCallback, so a dismissal before any caller assigns one only posts the
     * fragment result.
     */
    private object DefaultResultCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_TYPE = "type"
        private const val KEY_NEGATIVE_BUTTON_TEXT = "negative_button_text"
        private const val KEY_POSITIVE_BUTTON_TEXT = "positive_button_text"
        private const val KEY_ACTION_BUTTON_TEXT = "action_button_text"

        private const val REQUEST_KEY = "request_message_dialog"
        private const val KEY_RESULT = "action_message_dialog"

        /**
         * A null type becomes CONFIRM_DIALOG's ordinal; other values are compared as DialogType
         * ordinals. Null button texts are stored as null and replaced by defaults in
         * onViewCreated.
         */
        fun createWithArgs(
            title: String,
            subTitle: String,
            type: Int? = null,
            negativeButtonText: String? = null,
            positiveButtonText: String? = null,
            actionButtonText: String? = null
        ): MessageDialog {
            val messageDialog = MessageDialog()
            val bundle = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subTitle)
                putInt(KEY_TYPE, type ?: DialogType.CONFIRM_DIALOG.ordinal)
                putString(KEY_NEGATIVE_BUTTON_TEXT, negativeButtonText)
                putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText)
                putString(KEY_ACTION_BUTTON_TEXT, actionButtonText)
            }
            messageDialog.arguments = bundle
            return messageDialog
        }

        /**
         * The in-memory callback runs first, then a Bundle holding the boolean under KEY_RESULT is
         * set under REQUEST_KEY on the parent fragment manager, and only then is the dialog
         * dismissed.
         */
        @JvmStatic
        internal fun dismissWithResult(dialog: MessageDialog, value: Boolean) {
            dialog.resultCallback(value)
            val bundle = Bundle()
            bundle.putBoolean(KEY_RESULT, value)
            dialog.setFragmentResult(REQUEST_KEY, bundle)
            dialog.dismiss()
        }
    }
}
