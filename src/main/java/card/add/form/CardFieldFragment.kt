/*
 * Sets up the form screen where a card's thank-you text, response address, terms link and contact
 * form fields are edited. Edits flow through three text watchers into the activity-scoped view
 * model, which also owns the form field list shown in the recycler. The watchers are attached
 * before any prefill, so filling the inputs from a passed CardContent also copies the values into
 * the view model. Field rows and the toggle callback both change that shared list in place and
 * then redraw the recycler.
 */
package card.add.form

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.viewBinding
import app.model.CardContent
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import com.lanvirix.android.snapcard.databinding.FragmentFieldBinding
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel

class CardFieldFragment : HiltFieldFormFragment() {

    val binding by viewBinding(FragmentFieldBinding::bind)

    /**
     * Scoped to the activity, so this fragment's watchers and any other fragment in the same
     * activity share one instance.
     */
    val cardViewModel by activityViewModels<CardAddContentViewModel>()

    /**
     * Gives the base form fragment the shared card model as its view model owner.
     */
    override fun getViewModelOwner(): BaseViewModel = cardViewModel

    /**
     * Stays null when there are no arguments or the stored value is not a CardContent, and then no
     * prefill happens.
     */
    var contact: CardContent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // These must be attached before the prefill below, because each setText there runs the
            // matching afterTextChanged and copies the value into the view model.
            edtThank.addTextChangedListener(
                ThankYouTextWatcher(this@CardFieldFragment))

            edtResponse.addTextChangedListener(
                ResponsesTextWatcher(this, this@CardFieldFragment))

            edtCustomTerm.addTextChangedListener(
                TermsTextWatcher(this, this@CardFieldFragment))
        }

        val args = arguments
        contact = if (args != null) {
            // The typed getParcelable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("ARG_CONTACT_FIELD", CardContent::class.java)
            } else {
                // The safe cast returns null instead of throwing when the key holds some other
                // Parcelable.
                args.getParcelable<Parcelable>("ARG_CONTACT_FIELD") as? CardContent
            }
        } else {
            null
        }

        // The callback gets the tapped row's position, flips that field's required flag and
        // redraws only that row; for example, a tap on row 2 with required false makes it true.
        val adapter = ContactFormFieldAdapter(cardViewModel.formFields) {
            cardViewModel.formFields[it].apply {
                required = !required
                binding.recyclerViewFields.adapter?.notifyItemChanged(it)
            }
        }

        binding.recyclerViewFields.adapter = adapter

        activity?.hideKeyboardOnTouch(binding.root)

        contact?.let {

            binding.apply {
                // A null or whitespace-only message, which trims to empty, is skipped, so the
                // field stays empty and the footer watcher does not run for it.
                if (!it.contactThankYouMessage?.trim().isNullOrEmpty()) {
                    edtThank.setText(it.contactThankYouMessage)
                }
                // Unlike the thank-you text, these two are set even when the values are null, so
                // their watchers always run once during prefill.
                edtResponse.setText(it.contactResponses)
                edtCustomTerm.setText(it.contactTermAndServices)

                // Each field is matched by name; a missing contactField or sub-entry gives false
                // for both flags because "== true" turns null into false, and a name outside these
                // seven cases keeps its current flags.
                cardViewModel.formFields.forEach { field ->
                    when (field.name) {
                        CardAddContentViewModel.FormField.NAME.value -> {
                            field.display = it.contactField?.name?.display == true
                            field.required = it.contactField?.name?.required == true
                        }
                        CardAddContentViewModel.FormField.EMAIL_ADDRESS.value -> {
                            field.display = it.contactField?.email?.display == true
                            field.required = it.contactField?.email?.required == true
                        }
                        CardAddContentViewModel.FormField.PHONE_NUMBER.value -> {
                            field.display = it.contactField?.phone?.display == true
                            field.required = it.contactField?.phone?.required == true
                        }
                        CardAddContentViewModel.FormField.JOB_TITLE.value -> {
                            field.display = it.contactField?.jobTitle?.display == true
                            field.required = it.contactField?.jobTitle?.required == true
                        }
                        CardAddContentViewModel.FormField.COMPANY_NAME.value -> {
                            field.display = it.contactField?.companyName?.display == true
                            field.required = it.contactField?.companyName?.required == true
                        }
                        CardAddContentViewModel.FormField.COUNTRY.value -> {
                            field.display = it.contactField?.country?.display == true
                            field.required = it.contactField?.country?.required == true
                        }
                        CardAddContentViewModel.FormField.MESSAGE.value -> {
                            field.display = it.contactField?.message?.display == true
                            field.required = it.contactField?.message?.required == true
                        }
                    }
                }
                // The whole list is refreshed because any number of rows may have changed above.
                recyclerViewFields.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object
}
