/*
 * Implements a focus listener that restyles the edit form's outlined view, picking the focused or
 * unfocused outline drawable on each focus change.
 */
package app.ui.editconnection

import android.view.View
import com.lanvirix.android.snapcard.databinding.FragmentEditConnectionBinding as EditFormBinding
import com.lanvirix.android.snapcard.R

/** Подменяет drawable фона [EditFormBinding.view] в зависимости от состояния фокуса. */
class FocusBackgroundListener(private val binding: EditFormBinding): View.OnFocusChangeListener
{
    override fun onFocusChange(view: View?, hasFocus: Boolean)
    {
        // The view argument is ignored: the drawable always goes on binding.view, whichever view's
        // focus changed.
        binding.view.setBackgroundResource(
            if (hasFocus) R.drawable.bg_edt_focus else R.drawable.bg_edt_outline)
    }
}
