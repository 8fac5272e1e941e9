/*
 * Shows a full-width dialog with mail, message and cancel choices. Its binding comes from a
 * factory that checks five child views and keeps three of them. onViewCreated attaches a click
 * handler to each of the three. The mail and message handlers post a fragment result under
 * REQUEST_KEY_INVITE and then dismiss the dialog. The companion constants are the keys and values
 * a parent reads from that result.
 */
package app.invite.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.viewBinding
import app.ui.binding.ThreeTextBinding
import app.ui.sheet.FullWidthDialogFragment
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import androidx.viewbinding.ViewBindings

class InviteDialogFragment :
    FullWidthDialogFragment(R.layout.fragment_dialog_invite) {

    /**
     * The binding is built by InviteDialogBindingFactory, so a layout that lacks any of the five
     * checked views throws when the binding is built.
     */
    private val binding by viewBinding(InviteDialogBindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            secondText.setOnDebouncedClickListener(MailInviteOnClick(this@InviteDialogFragment))
            thirdText.setOnDebouncedClickListener(MessageInviteOnClick(this@InviteDialogFragment))
            firstText.setOnDebouncedClickListener(CancelInviteOnClick(this@InviteDialogFragment))
        }
    }

    object InviteDialogBindingFactory : (View) -> ThreeTextBinding {
        // Binds the layout, failing on the first required view that is missing
        override fun invoke(view: View): ThreeTextBinding {
            // id is advanced before each lookup so that on failure it names the view whose lookup
            // returned null. For example, if tvCancel and tvMail are present but tvMessage is
            // absent, the exception names tvMessage.
            var id = R.id.tvCancel
            val tvCancel = ViewBindings.findChildViewById<View>(view, R.id.tvCancel) as AppCompatTextView?
            if (tvCancel != null) {
                id = R.id.tvMail
                val tvMail = ViewBindings.findChildViewById<View>(view, R.id.tvMail) as AppCompatTextView?
                if (tvMail != null) {
                    id = R.id.tvMessage
                    val tvMessage = ViewBindings.findChildViewById<View>(view, R.id.tvMessage) as AppCompatTextView?
                    if (tvMessage != null) {
                        id = R.id.tvSubtitle
                        // tvSubtitle and tvTitle must be present, but they are not kept in the
                        // binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.tvSubtitle) as AppCompatTextView?) != null) {
                            id = R.id.tvTitle
                            if ((ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as AppCompatTextView?) != null) {
                                // The root view must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return ThreeTextBinding(view as ConstraintLayout, tvCancel, tvMail, tvMessage)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    companion object {
        /**
         * The mail and message handlers post their result under this key, so a parent must listen
         * on the same key.
         */
        const val REQUEST_KEY_INVITE = "request_invite_dialog"
        /**
         * The bundle key whose value is either MAIL_TYPE or MESSAGE_TYPE.
         */
        const val ARG_ADD_WHAT = "arg_invite_type"
        const val MAIL_TYPE = "mail_type"
        const val MESSAGE_TYPE = "message_type"
    }
}
