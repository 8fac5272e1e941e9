/*
 * Resets the search form when the user switches tabs. It shows the input for the chosen tab
 * (username, phone, or email as the fallback), hides the others, and moves focus to the shown
 * input. It then empties all three inputs and disables the search button. Because every field is
 * cleared and the button disabled on each switch, text typed in one tab never carries into a
 * search on another.
 */
package app.addcontact.card

import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.databinding.FragmentAddContactBinding

class TabSwitchVisibilityHandler(private val binding: FragmentAddContactBinding) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            // The index must follow ContactSearchType order, the same mapping
            // SearchButtonClickHandler uses, so each tab shows the field that the search then
            // reads.
            ContactSearchType.UserName.ordinal -> {
                this@TabSwitchVisibilityHandler.binding.edtSearchUser.setVisible()
                this@TabSwitchVisibilityHandler.binding.edtSearchPhone.clearFocus()
                this@TabSwitchVisibilityHandler.binding.edtSearchMail.clearFocus()
                // The field was made visible just above, before this focus request, because a view
                // that is gone can't take focus.
                this@TabSwitchVisibilityHandler.binding.edtSearchUser.requestFocus()

                this@TabSwitchVisibilityHandler.binding.tvPreUsername.setVisible()
                this@TabSwitchVisibilityHandler.binding.groupSearchPhone.setGone()
                this@TabSwitchVisibilityHandler.binding.edtSearchMail.setGone()
            }

            ContactSearchType.PhoneNumber.ordinal -> {
                this@TabSwitchVisibilityHandler.binding.edtSearchUser.setGone()
                this@TabSwitchVisibilityHandler.binding.edtSearchMail.setGone()
                this@TabSwitchVisibilityHandler.binding.groupSearchPhone.setVisible()
                this@TabSwitchVisibilityHandler.binding.tvPreUsername.setGone()

                this@TabSwitchVisibilityHandler.binding.edtSearchUser.clearFocus()
                this@TabSwitchVisibilityHandler.binding.edtSearchMail.clearFocus()
                // groupSearchPhone was shown above before this request, so the phone field is
                // visible and can take focus.
                this@TabSwitchVisibilityHandler.binding.edtSearchPhone.requestFocus()
            }

            else -> {
                this@TabSwitchVisibilityHandler.binding.edtSearchMail.setVisible()
                this@TabSwitchVisibilityHandler.binding.edtSearchUser.setGone()
                this@TabSwitchVisibilityHandler.binding.tvPreUsername.setGone()

                this@TabSwitchVisibilityHandler.binding.edtSearchPhone.clearFocus()
                this@TabSwitchVisibilityHandler.binding.edtSearchUser.clearFocus()
                this@TabSwitchVisibilityHandler.binding.edtSearchMail.requestFocus()
                this@TabSwitchVisibilityHandler.binding.groupSearchPhone.setGone()
            }
        }
        this@TabSwitchVisibilityHandler.binding.edtSearchPhone.text?.clear()
        this@TabSwitchVisibilityHandler.binding.edtSearchUser.text?.clear()
        this@TabSwitchVisibilityHandler.binding.edtSearchMail.text?.clear()

        // The button stays disabled after every switch, since all inputs are now empty.
        this@TabSwitchVisibilityHandler.binding.imgSearch.isEnabled = false
    }
}
