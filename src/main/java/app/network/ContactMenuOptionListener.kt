/*
 * Acts on the option picked in the contact option dialog by reading the "type_clicked" string from
 * the result bundle and branching on it for the contact at contactIndex. Edit launches
 * ConnectionActivity through scanLauncher. Share and export hand data to a system chooser, save
 * calls insertContact on the context, and remove opens a confirmation dialog whose result goes to
 * DeleteConfirmHandler. A missing or unmatched type does nothing.
 */
package app.network

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentResultListener
import app.card.ConfirmDialogFragment
import app.enjoy.dialog.FragmentResultListener as DialogResultListener
import app.model.ConfirmData
import app.ui.util.insertContact
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import java.io.File
import java.io.IOException

internal class ContactMenuOptionListener(
    private val networkFragment: NetworkFragment,
    private val contactIndex: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val clickType = bundle.getString("type_clicked")
        when (clickType) {
            "edit_clicked" -> {
                // ConnectionIdBundleWriter is built from the fragment and the index, and the
                // activity's result comes back through scanLauncher.
                networkFragment.scanLauncher.launchActivityForResult(
                    networkFragment.requireActivity(),
                    ConnectionActivity::class.java,
                    ConnectionIdBundleWriter(networkFragment, contactIndex)
                )
            }

            "share_clicked" -> {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The shared text is the card's uri appended to a fixed base link. getOrNull
                    // keeps an index past the list end from throwing at this point.
                    val shareFlow = "https://cards.example/${
                        networkFragment.items.getOrNull(contactIndex)?.card?.uri
                    }"
                    putExtra(Intent.EXTRA_TEXT, shareFlow)
                    type = "text/plain"
                }
                networkFragment.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        networkFragment.getString(R.string.app_name)
                    )
                )
            }

            "save_clicked" -> {
                // Direct indexing means contactIndex must still lie within items when the result
                // arrives, or this throws IndexOutOfBoundsException.
                networkFragment.requireContext()
                    .insertContact(networkFragment.items[contactIndex])
            }

            "export_clicked" -> {
                val list = listOf(networkFragment.items[contactIndex])
                // buildCsv gets a one-element list, so the file holds only this contact.
                val csvContent = networkFragment.buildCsv(list)
                // The name is the app name followed by the current time in milliseconds and
                // ".csv", so later exports get new names. The file goes in the app's private files
                // directory.
                val exportFile = File(
                    networkFragment.context?.filesDir,
                    "${networkFragment.getString(R.string.app_name)}${System.currentTimeMillis()}.csv"
                )
                // Only an IOException is caught, and its message is shown as a short toast. The
                // chooser starts only after the write succeeds.
                try {
                    exportFile.writeText(csvContent)
                    networkFragment.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                val context = networkFragment.context?.packageName
                                // The authority is the package name plus ".fileprovider".
                                // FileProvider requires it to match a declared provider whose
                                // shared paths cover filesDir.
                                val fileUri = FileProvider.getUriForFile(
                                    networkFragment.requireActivity(),
                                    "$context.fileprovider", exportFile
                                )
                                putExtra(Intent.EXTRA_STREAM, fileUri)
                            }, ""
                        )
                    )
                } catch (e: IOException) {
                    Toast.makeText(
                        networkFragment.requireContext(),
                        e.localizedMessage ?: e.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            "remove_clicked" -> {
                val fragManager = networkFragment.requireActivity().supportFragmentManager
                // The confirm dialog's title, description, delete and cancel labels and red color
                // go in as resource ids, parcelled into its arguments below.
                val confirmData = ConfirmData(
                    com.lanvirix.android.snapcard.R.string.confirm_delete_title,
                    com.lanvirix.android.snapcard.R.string.confirm_delete_contact_desc,
                    com.lanvirix.android.snapcard.R.string.delete,
                    com.lanvirix.android.snapcard.R.string.cancel,
                    com.lanvirix.android.snapcard.R.color.colorRed
                )
                val onActionClicked = DeleteConfirmHandler(
                    networkFragment,
                    contactIndex
                )
                val confirmDialog = ConfirmDialogFragment()
                confirmDialog.arguments = Bundle().apply {
                    putParcelable("arg_confirm_data", confirmData)
                }
                // The listener goes on the same activity-level fragment manager the dialog is
                // shown on, is tied to networkFragment's lifecycle, and is set before show().
                // DialogResultListener wraps DeleteConfirmHandler together with the value 1.
                fragManager.setFragmentResultListener(
                    "request_confirm_dialog",
                    networkFragment,
                    DialogResultListener(onActionClicked, 1)
                )
                confirmDialog.show(fragManager, ConfirmDialogFragment::class.java.simpleName)
            }
        }


    }


}
