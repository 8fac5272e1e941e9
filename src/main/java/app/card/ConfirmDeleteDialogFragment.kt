/*
 * A delete confirmation dialog that reports a confirm only after the user types the word delete.
 * Both buttons post a Boolean under "action_confirm" to the "request_confirm_dialog" result, which
 * is received by a listener registered on the same FragmentManager, as ConfirmDialogFragment.show
 * does. The titles, texts and tint come from a ConfirmData argument.
 */
package app.card

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.model.ConfirmData
import app.ui.binding.FormButtonsBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class ConfirmDeleteDialogFragment : DialogFragment() {

    private lateinit var binding: FormButtonsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormButtonsBinding.bind(layoutInflater.inflate(R.layout.fragment_dialog_confirm_delete, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Tapping the root layout or the icon dismisses the dialog without posting any result.
            rootLayout.setOnDebouncedClickListener {
                dismiss()
            }
            secondButton.setOnDebouncedClickListener {
                val value = binding.editText.text.toString().lowercase()

                // Case is ignored, so "Delete" also passes. Any other text leaves the dialog open
                // with nothing posted.
                if (value == "delete") {
                    this@ConfirmDeleteDialogFragment.setFragmentResult("request_confirm_dialog", bundleOf("action_confirm" to true))
                    dismiss()
                }
            }
            firstButton.setOnDebouncedClickListener {
                this@ConfirmDeleteDialogFragment.setFragmentResult("request_confirm_dialog", bundleOf("action_confirm" to false))
                dismiss()
            }
            imageView.setOnDebouncedClickListener {
                dismiss()
            }
            // The watcher marks the field with an error background while it is empty.
            editText.addTextChangedListener(ConfirmTextWatcher(binding))

            // Without arguments or ConfirmData, the layout's own texts and colours stay.
            arguments?.run {
                getParcelable<ConfirmData>("arg_confirm_data")?.run {
                    secondText.setText(titleRes)
                    firstText.setText(descRes)
                    firstButton.setText(positiveButtonTextRes)
                    secondButton.setText(negativeButtonTextRes)
                    secondButton.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorNegative))
                }
            }
        }
    }
}
