/*
 * On a long press, passes the phone field's current text to the detail dialog's copyLink method.
 */
package app.invite.ui

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentDialogDetailContactBinding

class SecondFieldCopyListener(
    val fragment: DetailContactDialogFragment,
    val binding: FragmentDialogDetailContactBinding
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        fragment.copyLink(
            binding.tvPhone.text.toString()
        )
        // Returning true consumes the long press, so no click follows when the finger lifts.
        return true
    }
}
