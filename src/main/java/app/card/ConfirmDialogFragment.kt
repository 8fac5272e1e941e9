/*
 * A two-button confirmation dialog whose answer goes back through fragment results. show packs
 * ConfirmData into the arguments, registers the caller's callback for "request_confirm_dialog"
 * through a listener that wraps onActionClicked, and then shows the dialog. Each button posts
 * "action_confirm" as true or false and then dismisses.
 */
package app.card

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.enjoy.dialog.FragmentResultListener as DialogResultListener
import app.ui.sheet.BaseDialogFragment
import app.model.ConfirmData
import app.ui.binding.TwoButtonsBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class ConfirmDialogFragment : BaseDialogFragment() {

    private lateinit var binding: TwoButtonsBinding

    companion object {

        fun show(
            supportFragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            confirmData: ConfirmData,
            onActionClicked: (Boolean) -> Unit
        ) {
            val dialog = ConfirmDialogFragment()
            dialog.arguments = Bundle().apply {
                putParcelable("arg_confirm_data", confirmData)
            }
            // The listener is tied to lifecycleOwner, so results are delivered only while that
            // owner is at least started. Registering again for this key replaces the earlier
            // callback.
            supportFragmentManager.setFragmentResultListener(
                "request_confirm_dialog",
                lifecycleOwner,
                DialogResultListener(onActionClicked, 1)
            )
            // The class's simple name is used as the fragment tag.
            dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoButtonsBinding.bind(layoutInflater.inflate(R.layout.fragment_dialog_confirm, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Tapping the root layout only dismisses, so no result is posted and the registered
            // listener receives nothing.
            rootLayout.setOnDebouncedClickListener {
                dismiss()
            }
            secondButton.setOnDebouncedClickListener {
                // This request key must match the one registered in show, or the callback never
                // fires.
                this@ConfirmDialogFragment.setFragmentResult("request_confirm_dialog", bundleOf("action_confirm" to true))
                dismiss()
            }
            firstButton.setOnDebouncedClickListener {
                this@ConfirmDialogFragment.setFragmentResult("request_confirm_dialog", bundleOf("action_confirm" to false))
                dismiss()
            }

            // Missing arguments leave the layout's default texts, and colorNegative tints only the
            // second button.
            arguments?.run {
                getParcelable<ConfirmData>("arg_confirm_data")?.run {
                    secondText.setText(titleRes)
                    firstText.setText(descRes)
                    firstButton.setText(positiveButtonTextRes)
                    secondButton.setText(negativeButtonTextRes)
                    secondButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorNegative))
                }
            }
        }
    }
}
