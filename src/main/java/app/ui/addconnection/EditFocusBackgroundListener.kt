/*
 * Focus listener that switches the content input's background between a focused drawable and an
 * outline drawable.
 */
package app.ui.addconnection

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentAddConnectionBinding as ConnectionBinding
import com.lanvirix.android.snapcard.R

class EditFocusBackgroundListener(private val binding: ConnectionBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Always restyles contentInput, whichever view reported the focus change, so attaching
        // this listener to another view still changes that field.
        binding.contentInput.setBackgroundResource(if (hasFocus) R.drawable.bg_edt_focus else R.drawable.bg_edt_outline)
    }
}
