/*
 * Acts as two unrelated callbacks in one class: as a registry event it calls one of two dialog
 * hooks picked by mode, and as a fragment result callback it starts an ACTION_SEND intent that
 * carries a fixed link to the contact typed in the add-contact screen. The constructor takes Any
 * and each method casts its fields on use, so only the fields that a given method reads need the
 * matching types.
 */
package app.callbacks4

import android.content.Intent
import android.os.Bundle
import app.fragment.FragmentResultCallback
import app.listeners.ListenerRegistry
import com.lanvirix.android.snapcard.databinding.FragmentAddContactBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.add.AddContactFragment

class ContactActionListener(
    private val target: Any,
    private val owner: Any,
    private val mode: Int,
) : FragmentResultCallback,
    ListenerRegistry.Event<ContactActionsDialog> {

    override fun invoke(p1: ContactActionsDialog) {

        // Mode 0 selects onStarted, and every other value, negatives included, selects onStopped.
        when (mode) {
            0 -> p1.onStarted()
            else -> p1.onStopped()
        }
    }

    override fun onResult(requestKey: String, bundle: Bundle) {
        val binding = target as FragmentAddContactBinding
        val owner = owner as AddContactFragment
        // The request key is ignored, and a missing flag reads as false, so in that case nothing
        // is started.
        if (bundle.getBoolean("action_message_dialog")) {
            // Without a phone number the link is sent by e-mail, otherwise by SMS.
            val isEmail = binding.edtSearchPhone.text.isNullOrBlank()
            if (isEmail) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "message/rfc822"
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(owner.binding.edtSearchMail.text.toString()),
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.app_name))
                intent.putExtra(Intent.EXTRA_TEXT, "https://app.example/")
                owner.startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra("address", owner.binding.edtSearchPhone.text.toString())
                intent.putExtra("sms_body", "https://app.example/")
                // Share targets other than SMS read the link from EXTRA_TEXT.
                intent.putExtra(Intent.EXTRA_TEXT, "https://app.example/")
                owner.startActivity(intent)
            }
        }
    }
}
