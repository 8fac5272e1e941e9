/*
 * Shows one saved connection in a full-width dialog, loading it by the id passed in its arguments
 * and filling the layout from the result. newInstance stores the id, onViewCreated reads it, wires
 * the click and long-press handlers and calls loadContact, which collects the repository flow in
 * lifecycleScope with loading and error handling tied to the view model. The fields contact and
 * imageUri are shared state: loadContact sets contact, which shareContact and sendSms read, and
 * the result launcher sets imageUri before reloading so a newly returned avatar is shown over the
 * stored one. The mail and SMS texts build a profile link from whichever host activity is present.
 */
package app.invite.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.network.detail.DetailContactViewModel
import com.lanvirix.android.snapcard.ui.network.search.SearchContactActivity
import com.bumptech.glide.Glide
import com.lanvirix.android.snapcard.databinding.FragmentDialogDetailContactBinding
import app.ui.sheet.FullWidthDialogFragment
import kotlinx.coroutines.flow.launchIn
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.model.ConnectionData
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.util.showCustomSnackbar

/**
 * The layout id is passed to the superclass, yet onCreateView inflates through view binding so
 * that the binding field is set before onViewCreated uses it.
 */
class DetailContactDialogFragment : FullWidthDialogFragment(R.layout.fragment_dialog_detail_contact) {

    companion object Factory {

        /**
         * The id goes into arguments rather than a field, so it survives the fragment being
         * recreated; onViewCreated reads it back under the same "connection_id" key.
         */
        fun newInstance(connectionId: String): DetailContactDialogFragment {
            return DetailContactDialogFragment().apply {
                arguments = bundleOf("connection_id" to connectionId)
            }
        }
    }

    /**
     * The view model is scoped to this fragment; loadContact uses its repository and passes it to
     * withLoading and withErrorHandling.
     */
    val viewModel: DetailContactViewModel by viewModels()

    lateinit var binding: FragmentDialogDetailContactBinding
    var connectionId: String? = null
    var imageUri: Uri? = null
    var contact: ConnectionData? = null
    /**
     * Registered as a field initializer, because AndroidX requires result launchers to be
     * registered while the fragment is being created. Any result other than RESULT_OK is ignored.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                imageUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and up the typed getParcelableExtra is used, while older
                        // versions use the deprecated form with a safe cast, which gives null when
                        // "uri" is missing or is not a Uri.
                        activityResult.data?.getParcelableExtra("uri", Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        activityResult.data?.getParcelableExtra<Parcelable>("uri") as? Uri
                    }
                // The parent gets an empty bundle under "request_detail_contact" so it can
                // refresh, and then loadContact rebinds the views with imageUri taking priority
                // over the stored avatar.
                setFragmentResult("request_detail_contact", bundleOf())
                loadContact()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogDetailContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments lack "connection_id", connectionId stays null and loadContact queries
        // with an empty id.
        connectionId = arguments?.getString("connection_id")
        binding.imgClose.setOnDebouncedClickListener {
            dismiss()
        }
        binding.tvEdit.setOnDebouncedClickListener(OpenConnectionActivityOnClick(this))
        binding.tvSaveContact.setOnDebouncedClickListener(OnClickAction(this))
        binding.tvEmail.setOnDebouncedClickListener(FirstActionOnClick(this))
        binding.tvPhone.setOnDebouncedClickListener(SecondActionOnClick(this))
        binding.tvInviteSnapcard.setOnDebouncedClickListener(ShowInviteDialogOnClick(this))
        // Long presses go to the row views, while short taps go to the text views inside them.
        binding.viewPhone.setOnLongClickListener(SecondFieldCopyListener(this, binding))
        binding.viewEmail.setOnLongClickListener(FirstFieldCopyListener(this, binding))
        // Registered on childFragmentManager, so only results set by child fragments under
        // "request_invite_dialog" arrive here, and the listener is removed when the view lifecycle
        // ends.
        childFragmentManager.setFragmentResultListener(
            "request_invite_dialog",
            viewLifecycleOwner
        ) { key, bundle ->
            // The chosen way (mail or message) is sent before the dialog closes.
            app.tasks.CallbackDispatcher(this, 0).onFragmentResult(key, bundle)
            dismiss()
        }
        loadContact()
    }

    fun shareContact() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // contact is null until loadContact succeeds, so sharing before then puts a null
            // EXTRA_TEXT.
            putExtra(Intent.EXTRA_TEXT, contact?.vCard)
            type = "text/vcard"
        }

        // A null title gives the system chooser its default heading, and the user picks the target
        // every time.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    fun copyLink(link: String) {
        val clip = ClipData.newPlainText("Profile URL", link)
        val service = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
        // The safe cast leaves clipboard null if the service is not a ClipboardManager, in which
        // case nothing is copied, but the snackbar below still appears on older versions.
        val clipboard: ClipboardManager? = service as? ClipboardManager
        clipboard?.setPrimaryClip(clip)

        // Android 13+ shows its own confirmation when the clipboard changes
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding.root.showCustomSnackbar(
                R.string.message_link_copied
            )
        }
    }

    fun sendMail() {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "message/rfc822"
            putExtra(
                "android.intent.extra.SUBJECT",
                getString(R.string.mail_subject)
            )
            // The link is the base URL plus pendingSubtitle when the host is a MainActivity with a
            // non-null value; otherwise it uses cardUI from a SearchContactActivity host.
            putExtra(
                "android.intent.extra.TEXT",
                getString(
                    R.string.mail_content,
                    "https://profile.example/"
                            + ((activity as? MainActivity)?.pendingSubtitle
                        ?: (activity as? SearchContactActivity)?.cardUI)
                )
            )
        }
        startActivity(intent)
    }

    fun sendSms() {
        val smsIntent = Intent(Intent.ACTION_SEND).apply {
            // The "address" extra carries the loaded contact's phone, which is null if loadContact
            // has not succeeded yet.
            putExtra("address", contact?.phone)
            putExtra(
                "sms_body", getString(
                    R.string.mail_content,
                    "https://profile.example/"
                            + ((activity as? MainActivity)?.pendingSubtitle
                        ?: (activity as? SearchContactActivity)?.cardUI)
                )
            )
            type = "text/plain"
        }
        startActivity(smsIntent)
    }

    fun loadContact() {
        // A null id is turned into an empty string so that getConnection always gets a non-null
        // argument.
        val contactId = connectionId ?: ""
        viewModel.repository.getConnection(contactId)
            .withLoading(viewModel)
            .withErrorHandling(viewModel)
            .onSuccess {
                val data = it.data
                contact = data
                // A URI returned by the launcher overrides the stored avatar, and ic_avatar shows
                // while loading or when both are null.
                Glide.with(requireContext()).load(imageUri ?: data?.avatar?.src)
                    .placeholder(R.drawable.ic_avatar).into(binding.imgAvatar)
                binding.tvName.text = if (data?.name.isNullOrBlank()) {
                    "NO NAME"
                } else {
                    data?.name
                }
                val jobTitleBlank = data?.jobTitle.isNullOrBlank()
                val companyBlank = data?.company.isNullOrBlank()
                // When both are non-blank, for example "Designer" and "Acme", the two go into
                // work_at_company. Otherwise the first non-null of jobTitle, company and "" is
                // shown, because ?: skips only null values, not blank ones.
                binding.tvJobTitle.text =
                    if (!jobTitleBlank && !companyBlank) {
                        getString(
                            R.string.work_at_company,
                            data?.jobTitle,
                            data?.company
                        )
                    } else {
                        data?.jobTitle ?: data?.company ?: ""
                    }
                // Each optional group is either hidden or explicitly made visible, because
                // loadContact can run again on the same view after the launcher returns.
                if (data?.email.isNullOrBlank()) {
                    binding.groupEmail.setGone()
                } else {
                    binding.groupEmail.setVisible()
                    binding.tvEmail.text = data?.email
                }
                if (data?.phone.isNullOrBlank()) {
                    binding.groupPhone.setGone()
                } else {
                    binding.groupPhone.setVisible()
                    binding.tvPhone.text = data?.phone
                }
                if (data?.website.isNullOrBlank()) {
                    binding.grWebsite.setGone()
                } else {
                    binding.grWebsite.setVisible()
                    binding.tvWebsite.text = data?.website
                }
                if (data?.note.isNullOrBlank()) {
                    binding.grNote.setGone()
                } else {
                    binding.grNote.setVisible()
                    binding.tvNote.text = data?.note
                }
                // createdAt is shown exactly as received, with no date formatting here.
                binding.tvDate.text = data?.createdAt
                if (data?.image != null) {
                    Glide.with(requireContext()).load(data?.image?.src).into(binding.imgCard)
                } else {
                    // With no card image, the whole image group is hidden instead of leaving an
                    // empty view.
                    binding.groupImage.setGone()
                }
            }.onError { error ->
                (activity as? BaseActivity)?.let {
                    val root = binding.root
                    it.showErrorSnackbar(root, error.message)
                }
            }.launchIn(lifecycleScope)
    }
}
