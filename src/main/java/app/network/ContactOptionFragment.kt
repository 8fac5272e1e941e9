/*
 * Shows a full-width dialog of actions for one contact and sends the chosen action back through
 * the fragment result API. newInstance puts the contact name and a has-card flag in the arguments.
 * onCreateView builds a SevenTextsBinding, which onViewCreated needs, and onViewCreated then reads
 * the arguments, hides the options that do not apply and attaches click listeners. Edit and share
 * set clickType before calling sendResultAndDismiss, and cancel calls it directly. Save, export
 * and remove are handled by separate handler objects that each receive this fragment.
 */
package app.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import app.ui.binding.SevenTextsBinding
import app.ui.sheet.FullWidthDialogFragment
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class ContactOptionFragment : FullWidthDialogFragment(R.layout.fragment_dialog_contact_option) {
    private lateinit var binding: SevenTextsBinding
    /**
     * Value sent under "type_clicked". Cancel sets nothing, so it sends whatever the field holds,
     * which is null unless something else set it.
     */
    var clickType: String? = null

    companion object Factory {
        fun newInstance(
            contactName: String,
            hasCard: Boolean
        ): ContactOptionFragment {
            // The values go in the arguments Bundle rather than in fields because the framework
            // restores arguments when it recreates the fragment.
            return ContactOptionFragment().apply {
                arguments = Bundle().apply {
                    putString("contact_name", contactName)
                    putBoolean("has_card", hasCard)
                }
            }
        }
    }

    fun sendResultAndDismiss(){
        // Listeners for "request_contact_option" receive clickType as it is at this call, so
        // callers must set the field before calling.
        setFragmentResult(
            "request_contact_option",
            bundleOf("type_clicked" to clickType)
        )
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_dialog_contact_option, container, false)
        // Binds the option views by id; a missing one is reported by its resource name
        var missingId = R.id.tvCancel
        run {
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvEdit
            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvExport
            val thirdText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvName
            val fourthText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvRemove
            val fifthText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvSaveContact
            val sixthText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.tvShare
            val seventhText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.viewLineUnderEdit
            val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // ClassCastException here.
            val layout = view as ConstraintLayout
            binding = SevenTextsBinding(
                layout, firstText, secondText, thirdText, fourthText,
                fifthText, sixthText, seventhText, divider
            )
            return layout
        }
        // Reached only when a lookup returned null. missingId then holds the id that failed; for
        // example, it holds tvName if the first three views were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val b = binding
        val arg = arguments
        b.fourthText.text = arg?.getString("contact_name")

        // A missing arguments bundle counts as no card. With a card, edit and its divider are
        // hidden; without one, share is hidden.
        val hasCard = arg?.getBoolean("has_card")?:false
        if(hasCard){
            b.secondText.setGone()
            b.divider.setGone()
        }else{
            b.seventhText.setGone()
        }

        b.firstText.setOnDebouncedClickListener { sendResultAndDismiss() }

        b.secondText.setOnDebouncedClickListener {
            clickType = "edit_clicked"
            sendResultAndDismiss()
        }

        b.seventhText.setOnDebouncedClickListener {
            clickType = "share_clicked"
            sendResultAndDismiss()
        }

        b.sixthText.setOnDebouncedClickListener(SaveContactClickHandler(this))
        b.thirdText.setOnDebouncedClickListener(ExportContactClickHandler(this))
        b.fifthText.setOnDebouncedClickListener(RemoveContactClickHandler(this))
    }
}
