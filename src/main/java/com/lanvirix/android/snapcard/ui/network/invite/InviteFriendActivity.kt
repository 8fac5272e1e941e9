/*
 * Invite screen that lets the user share an invite through several share actions or pick contacts
 * from a searchable list. setupContent hands this activity to each click, focus and text listener,
 * then calls updateContactsState, which checks READ_CONTACTS and shows either the permission group
 * or the contact group. Both result launchers call updateContactsState again when they return, so
 * the screen follows any change to the permission. The contacts list is shared between the adapter
 * and updateInviteButton, which counts its selected entries.
 */
package com.lanvirix.android.snapcard.ui.network.invite

import android.Manifest
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ActivityInviteFriendBinding
import dagger.hilt.android.AndroidEntryPoint
import app.invite.actions.ClearSearchAction
import app.invite.actions.ClearSearchClick
import app.invite.actions.ContactAdapter
import app.invite.actions.ContactToggleFunction
import app.invite.actions.CopyLinkClick
import app.invite.actions.DeselectAllAction
import app.invite.actions.DialogDismissClick
import app.invite.actions.InviteFocusListener
import app.invite.actions.InviteSearchWatcher
import app.invite.actions.ShareChooserClick
import app.invite.actions.ShareContactsSmsClick
import app.invite.actions.ShareEmailClick
import app.invite.actions.ShareTextClick
import app.invite.actions.ToggleSelectionClick
import app.invite.actions.loadContactDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ConnectionData
import app.ui.util.PermissionUtils
import app.ui.util.overrideEnterDown
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.binding.viewBinding

@AndroidEntryPoint
class InviteFriendActivity : Hilt_InviteFriendActivity() {
    /**
     * Mutable and public so the listener and adapter classes can work on the same list that
     * updateInviteButton scans for selected entries.
     */
    var contacts = arrayListOf<ConnectionData>()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; the granted flag is ignored and the permission is checked
     * again instead.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { updateContactsState() }

    // Back from the app's settings page the permission may have changed.
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { updateContactsState() }

    override fun setupContent() {
        applyWindowStyle(false)

        binding.run {
            imgClose.setOnDebouncedClickListener(DialogDismissClick(this@InviteFriendActivity))

            tvMessage.setOnDebouncedClickListener(ShareTextClick(this@InviteFriendActivity))
            tvCopyLink.setOnDebouncedClickListener(CopyLinkClick(this@InviteFriendActivity))
            tvEmail.setOnDebouncedClickListener(ShareEmailClick(this@InviteFriendActivity))
            tvMore.setOnDebouncedClickListener(ShareChooserClick(this@InviteFriendActivity))

            btnSettings.setOnDebouncedClickListener(ToggleSelectionClick(this@InviteFriendActivity))

            edtSearch.run {
                onFocusChangeListener = InviteFocusListener(this@InviteFriendActivity)
                addTextChangedListener(InviteSearchWatcher(this@InviteFriendActivity))
            }

            tvCancel.setOnDebouncedClickListener(ClearSearchClick(this@InviteFriendActivity))
            imgClear.setOnDebouncedClickListener(ClearSearchAction(this@InviteFriendActivity))

            tvClear.setOnDebouncedClickListener(DeselectAllAction(this@InviteFriendActivity))

            btnInvite.setOnDebouncedClickListener(ShareContactsSmsClick(this@InviteFriendActivity))
        }
        // Runs before the request so the right group shows at once; if the user grants the
        // permission, the launcher callback runs it again.
        updateContactsState()
        // The request only starts when the permission is missing, so an already granted permission
        // never shows the system dialog.
        if (!PermissionUtils.isGranted(this, Manifest.permission.READ_CONTACTS)) permissionLauncher.launch(Manifest.permission.READ_CONTACTS)

        /*-----------------------------------
        Back pressed handling
        -----------------------------------*/
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // This callback is enabled from the start and bound to this activity's lifecycle, so
            // every back press closes the screen with this exit transition.
            override fun handleOnBackPressed() {
                finish()
                overrideEnterDown()
            }
        })

    }

    private fun updateContactsState() {
        if (PermissionUtils.isGranted(this, Manifest.permission.READ_CONTACTS)) {

            binding.groupPermission.setInvisible()
            binding.groupInit.setVisible()

            // A new adapter is built on each granted call, for example after returning from
            // settings, so the list is bound again to the same contacts instance.
            val adapter = ContactAdapter(contacts).apply {
                onSearchChanged = ContactToggleFunction(this@InviteFriendActivity)
            }
            binding.rcvContact.adapter = adapter

            // Runs the contact loading off the main thread; each granted call starts another load.
            lifecycleScope.launch(Dispatchers.IO) { loadContactDetails() }
        } else {
            binding.groupPermission.setVisible()
            binding.groupInit.setInvisible()
        }
    }

    // Shows the number of selected contacts on the invite button, or disables it when none is selected
    fun updateInviteButton() {
        binding.run {
            // An empty list also counts as none selected, so the button stays disabled until
            // contacts load and one is picked.
            if (contacts.none { it.isSelected }) {
                btnInvite.text = getString(R.string.invite)
                btnInvite.isEnabled = false
                tvClear.setGone()
            } else {
                // For example, with 3 of 10 contacts selected, the filter gives 3 and the
                // invite_contacts string is formatted with that count.
                btnInvite.text = getString(R.string.invite_contacts, contacts.filter { it.isSelected }.size)
                btnInvite.isEnabled = true
                tvClear.setVisible()
            }
        }
    }

    val binding by viewBinding(ActivityInviteFriendBinding::inflate)
}
