/*
 * Handles the choice made in one contact's menu for the contact at a fixed list position,
 * dispatching on the type_clicked string in the result bundle. Each branch reads that contact from
 * the activity's contacts list and then shares its profile link, saves it to the device, confirms
 * and deletes it, opens it for editing, or exports it as a CSV file shared through a file
 * provider. Deletion runs as a flow with loading and error handling, and its success and error
 * callbacks go to separate handler objects.
 */
package app.contact.search

import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.card.ConfirmDialogFragment
import app.model.ConfirmData
import app.network.quotedForCsv
import app.ui.util.insertContact
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import kotlinx.coroutines.flow.launchIn
import java.io.File
import java.io.IOException

/**
 * The position is captured when the listener is created, so it must still point at the same
 * contact when the result arrives.
 */
class ContactMenuResultListener(
    private val activity: SearchContactActivity,
    private val position: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing or unknown type_clicked value matches no branch, so nothing happens.
        when (result.getString("type_clicked")) {
            "share_clicked" -> {
                // getOrNull makes an out-of-range position or a missing card put the text null
                // into the link instead of throwing.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "https://profile.example/${activity.contacts.getOrNull(position)?.card?.uri}"
                    )
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.app_name))
                activity.startActivity(shareIntent)
            }
            "save_clicked" -> {
                val contact = activity.contacts[position]

                activity.insertContact(contact)
            }
            "remove_clicked" -> ConfirmDialogFragment.show(
                activity.supportFragmentManager,
                activity,
                ConfirmData(
                    com.lanvirix.android.snapcard.R.string.confirm_delete_title,
                    com.lanvirix.android.snapcard.R.string.confirm_delete_contact_desc,
                    com.lanvirix.android.snapcard.R.string.delete,
                    com.lanvirix.android.snapcard.R.string.cancel,
                    com.lanvirix.android.snapcard.R.color.colorRed
                )
            ) { yes: Boolean ->
                if (yes) {
                    // The flag is set before the request is sent, so it stays set even if the
                    // delete later fails.
                    activity.hasChanged = true

                    val viewModel = activity.viewModel

                    // A contact with a null id is sent to the delete call as an empty string.
                    val cardId = activity.contacts[position].id.orEmpty()

                    val deleteFlow = viewModel.deleteConnection(cardId)

                    // The wrappers are applied before the callbacks are attached, and nothing runs
                    // until launchIn collects the flow in the activity's lifecycle scope, which
                    // cancels it when that lifecycle ends.
                    deleteFlow.withLoading(viewModel).withErrorHandling(viewModel)
                        .onSuccess(ContactDeleteClickedCoroutine(activity, position, null) as suspend (Any?) -> Unit)
                        .onError(EventDeleteErrorCoroutine(activity))
                        .launchIn(activity.lifecycleScope)
                }
            }
            "edit_clicked" -> {
                // Opens the edit screen through the activity's result launcher and passes the
                // contact id under the connection_id key.
                activity.pickContactLauncher.launchActivityForResult(activity, ConnectionActivity::class.java) {
                    putString("connection_id", activity.contacts[position].id)
                }
            }
            "export_clicked" -> {
                // The contact is wrapped in a one-element list so the row loop below serves it,
                // which makes its index column 0.
                val contacts = listOf(activity.contacts[position])

                val builder = StringBuilder()
                // The header names seven columns, matching the seven values each row appends.
                builder.append("ID,Name,Email,Phone,JobTitle,Company,SnapCard Page")
                builder.append('\n')
                // One CSV row per contact, falling back to the card's values where the contact has none
                contacts.forEachIndexed { index, connection ->
                    // Fields holding a comma, quote or line break are quoted, so the columns stay in place.
                    val connection = connection.quotedForCsv()
                    builder.append(
                        "$index," +
                            "${connection.name ?: connection.card?.name.orEmpty()}," +
                            "${connection.email.orEmpty()}," +
                            "${connection.phone.orEmpty()}," +
                            "${connection.jobTitle ?: connection.card?.jobTitle.orEmpty()}," +
                            "${connection.company ?: connection.card?.companyName.orEmpty()}" +
                            ",https://profile.example/${connection.card?.uri.orEmpty()}"
                    )
                    builder.append('\n')
                }
                val csv = builder.toString()

                // The millisecond timestamp in the name keeps repeated exports from reusing one
                // file name.
                val filename = activity.getString(R.string.app_name) + System.currentTimeMillis() + ".csv"

                // The file is written to app-private storage, so other apps reach it only through
                // the content URI built below.
                val file = File(activity.filesDir, filename)

                try {
                    file.writeText(csv)

                    // The authority is the package name plus .fileprovider and has to match a
                    // provider the app declares, otherwise getUriForFile throws
                    // IllegalArgumentException.
                    val newFileUri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        file
                    )

                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_STREAM, newFileUri)
                    }

                    activity.startActivity(Intent.createChooser(sendIntent, ""))
                } catch (e: IOException) {}
            }
        }
    }
}
