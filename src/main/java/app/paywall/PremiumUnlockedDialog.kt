/*
 * Bottom sheet that tells the user premium is unlocked and can only be closed through its button.
 * onCreateView inflates the layout, checks the required children and stores the button in binding.
 * onViewCreated, which runs after it, makes the button post a fragment result under
 * request_premium_unlocked and then dismiss the sheet.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.core.os.bundleOf
import com.lanvirix.android.snapcard.R
import app.ui.binding.SecondButtonBinding
import androidx.fragment.app.setFragmentResult
import app.ui.sheet.BaseBottomSheetFragment
import app.ui.util.setOnDebouncedClickListener

class PremiumUnlockedDialog : BaseBottomSheetFragment() {
    private lateinit var binding: SecondButtonBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With cancel turned off, back presses and outside touches do not dismiss the sheet, so
        // the button click is the only way to close it and it always posts the result.
        isCancelable = false
        val view = inflater.inflate(R.layout.fragment_dialog_premium_unlocked, container, false)
        // Each required view is looked up in turn with missingId updated first; only the button is
        // kept, the other three are checked for presence only, and the first missing one is named
        // in the exception.
        var missingId = R.id.btnUnlock
        val btnUnlock = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnUnlock)
        if (btnUnlock != null) {
            missingId = R.id.imgIconApp
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgIconApp) != null) {
                missingId = R.id.tvSubtitle
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSubtitle) != null) {
                    missingId = R.id.tvTitle
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle) != null) {
                        val root = view as ConstraintLayout
                        binding = SecondButtonBinding(root, btnUnlock)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is lateinit and assigned in onCreateView, so this relies on onCreateView having
        // returned its root first.
        binding.button.setOnDebouncedClickListener {
            // The result is sent before v0() runs; listeners registered for this key receive the
            // empty bundle.
            this.setFragmentResult("request_premium_unlocked", bundleOf())
            dismiss()
        }
    }
}
