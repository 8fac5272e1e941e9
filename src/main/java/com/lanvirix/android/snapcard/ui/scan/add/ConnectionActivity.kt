/*
 * Hosts one connection form in a single container. An edit form is shown when the launching intent
 * carries a connection id, and an add form otherwise. The uri extra is kept in a public field, and
 * the public hasChanges flag picks what pressing back at the first form does. When hasChanges is
 * false, back asks for confirmation before closing. Otherwise back calls setResultWithExtras with
 * an empty block and finishes at once.
 */
package com.lanvirix.android.snapcard.ui.scan.add

import app.ui.addconnection.IgnoreResultAction
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityScanBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.card.ConfirmDialogFragment
import app.ui.editconnection.EditConnectionFragment
import app.model.ConfirmData
import app.ui.util.overrideExitRight
import app.ui.util.setResultWithExtras

@AndroidEntryPoint
class ConnectionActivity : Hilt_ConnectionActivity() {

    private val binding by viewBinding(ActivityScanBinding::inflate)

    override fun setupContent() {
        applyWindowStyle(false)
        val connectionType = intent?.getIntExtra("connection_type", 0)
        var uri: Uri? = null
        // The typed getParcelableExtra overload exists only from API 33. Older versions use the
        // untyped call with a safe cast, so a value that is not a Uri yields null.
        if (Build.VERSION.SDK_INT >= 33) {
            uri = intent?.getParcelableExtra("uri", Uri::class.java)
        } else {
            uri = intent?.getParcelableExtra<Parcelable>("uri") as? Uri
        }
        this.uri = uri
        val connectionId = intent?.getStringExtra("connection_id")
        val fragment: Fragment
        // The edit form gets the id under the key "connection". The add form gets the type
        // instead, which falls back to 0 when the extra is missing or the intent is null.
        if (connectionId != null) {
            fragment = EditConnectionFragment()
            fragment.arguments = Bundle().apply {
                putString("connection", connectionId)
            }
        } else {
            fragment = AddConnectionFragment()
            fragment.arguments = Bundle().apply {
                putInt("connection_type", connectionType ?: 0)
            }
        }
        // A recreated activity gets its fragment back from the saved state, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.frContainer) == null) {
            showFragment(this, fragment)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // showFragment puts even the first form on the back stack, so a count of 1 means
                // only that form is showing. Deeper entries are popped rather than leaving the
                // activity.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                } else {
                    val activity = this@ConnectionActivity
                    // A false hasChanges takes the confirmation path. A true one skips the dialog
                    // and closes right away.
                    if (!activity.hasChanges) {
                        val confirmData = ConfirmData(
                            titleRes = R.string.edit_change_title,
                            descRes = R.string.edit_change_subtitle,
                            negativeButtonTextRes = R.string.keep_editing,
                            positiveButtonTextRes = R.string.discard,
                            colorNegative = R.color.colorPrimary
                        )
                        ConfirmDialogFragment.show(
                            activity.supportFragmentManager,
                            lifecycleOwner = activity,
                            confirmData = confirmData
                        ) { confirmationState ->
                            if (!confirmationState) {
                                // A false confirmation state closes the activity with a right-exit
                                // transition. A true one keeps the user on the form.
                                activity.finish()
                                activity.overrideExitRight()
                            }
                        }
                    } else {
                        activity.setResultWithExtras {

                        }
                        activity.finish()
                    }
                }
            }
        })
    }

    var uri: Uri? = null
    /**
     * It starts false and nothing in this class changes it. Its value selects which back path
     * handleOnBackPressed takes.
     */
    var hasChanges = false

    private fun showFragment(activity: ConnectionActivity, fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // IgnoreResultAction is applied to the transaction before the fragment is added, so its
        // settings cover the add and the back-stack entry.
        IgnoreResultAction.invoke(transaction)
        transaction.add(R.id.frContainer, fragment, fragment.javaClass.simpleName)
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    enum class ConnectionType {
        AddManually, PaperCard, EditConnection
    }
}
