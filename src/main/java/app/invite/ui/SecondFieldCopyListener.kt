package app.invite.ui

import android.view.View
import app.ui.binding.DetailContactBinding

class SecondFieldCopyListener(
    val fragment: DetailContactDialogFragment,
    val binding: DetailContactBinding
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        fragment.copyLink(
            binding.secondField.text.toString()
        )
        // Returning true marks the long press as handled, so it goes no further.
        return true
    }
}
