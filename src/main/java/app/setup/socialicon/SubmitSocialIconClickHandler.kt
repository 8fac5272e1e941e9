/*
 * Sends the edited icon back as a fragment result on the activity's manager, then closes the
 * screen. The result key depends on whether the fragment was opened from setup.
 */
package app.setup.socialicon

import android.os.Bundle
import android.view.View
import com.lanvirix.android.snapcard.ui.setup.social.AddSocialIconFragment

class SubmitSocialIconClickHandler(val fragment: AddSocialIconFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val key =
            if (fragment.arguments?.getBoolean("ARG_OPEN_FROM_SETUP") == true) {
                "REQUEST_EDIT_SOCIAL_DIALOG"
            } else {
                "REQUEST_ADD_SOCIAL_DIALOG"
            }
        fragment.activity?.supportFragmentManager?.setFragmentResult(
            key,
            Bundle().apply {
                // A phone value joins the country code and the number, so code 1 and text 555 give
                // (+1)555. The icon is changed before it is put in the bundle, so the result
                // carries the new value.
                if (fragment.socialIcon?.name == "Phone") {
                    fragment.socialIcon?.value = "(+${fragment.countryCode})${fragment.binding.edtPhone.text}"
                } else {
                    fragment.socialIcon?.value = fragment.binding.edtUserId.text.toString()
                }
                putParcelable("ARG_SOCIAL_ICON", fragment.socialIcon)
            },
        )
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
