/*
 * Shows the card name passed in the arguments above a list of every `CardAction` entry, with row
 * taps going to a click handler built from this dialog. The cancel button dismisses the dialog.
 */
package app.ui.actionmore

import android.os.Bundle
import android.view.View
import app.model.CardAction as ActionMoreCardData
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.FragmentDialogActionMoreCardBinding
import app.binding.viewBinding

class ActionMoreCardDialog : ActionMoreCardDialogBase() {
    companion object {}

    private val binding: FragmentDialogActionMoreCardBinding by viewBinding(FragmentDialogActionMoreCardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCancel.setOnDebouncedClickListener { dismiss() }
        // A missing or null "name_card" argument shows an empty title.
        binding.tvName.text = arguments?.getString("name_card") ?: ""

        // Entries are copied in declaration order, so a row's position equals its entry's ordinal.
        val items = Array(ActionMoreCardData.entries.size) { ActionMoreCardData.entries[it] }
        binding.recycleViewAction.adapter = ActionMoreCardAdapter(items).apply {
            // The picked position goes back to the caller as the fragment result.
            @Suppress("UNCHECKED_CAST")
            onItemClick = ActionMoreCardClickFunction(this@ActionMoreCardDialog) as (Int) -> Unit
        }
    }
}
