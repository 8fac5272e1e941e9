/*
 * Shows a paged, sortable list of connections that always starts with a fixed support entry, plus
 * banners asking to verify the phone or allow contact access. onViewCreated picks which banners
 * show, puts the support entry into items, hands that same list to the adapter, wires the click
 * handlers and asks for the first page. requestData and requestConnection change items in place
 * and then notify the adapter, while page, isLoading and sortKey carry paging state between calls.
 * Returning screens, a fragment result and two LiveData signals either reload from page one or
 * re-check the banners. buildCsv turns a list of connections into CSV text.
 */
package app.network

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.viewBinding
import app.card.fragment.StepSetupStatusLiveData
import app.fragment.SecondaryFragmentRef
import app.insights.notification.NotificationStatusLiveData
import app.model.ConnectionData
import app.ui.util.setGone
import app.ui.util.PermissionUtils
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentNetworkBinding
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.network.NetworkViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class NetworkFragment : NetworkBaseFragment() {

    val binding by viewBinding(FragmentNetworkBinding::bind)

    /**
     * Shared by reference with NetworkAdapter, so changes here show in the list once the adapter
     * is notified; after seeding or a reset, index 0 is the support entry.
     */
    @JvmField var items = arrayListOf<ConnectionData>()
    /**
     * Set true at the start of every requestData call and set false again only when a page
     * arrives; an error leaves it true.
     */
    var isLoading = false
    /**
     * Is 1 after a reset, goes up by one for each non-empty page, and becomes -1 once a null or
     * empty page arrives; the page number actually sent is worked out from items.size instead.
     */
    private var page = 1
    /**
     * Sent with every load; only applySort changes it.
     */
    private var sortKey = "_id"
    var pendingCount = 0

    val viewModel: NetworkViewModel by viewModels()

    override fun getViewModelOwner() = viewModel

    val fragmentRef = SecondaryFragmentRef(this)

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // This runs before the result check so the contact banner reflects a permission that may
        // have been granted on the screen that just closed.
        handleVisibility()
        // The add screen answers OK after a connection: the list reloads.
        if (it.resultCode == Activity.RESULT_OK) requestData(reset = true)
    }

    /**
     * Like the launchers below, this reloads from page one only on RESULT_OK; a cancelled screen
     * leaves the list unchanged.
     */
    private val importLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestData(reset = true)
        }
    }

    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestData(reset = true)
        }
    }

    internal val exportLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestData(reset = true)
        }
    }

    val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestData(reset = true)
        }
    }

    // The search screen answers OK with "has_changed" when it opened or removed a contact.
    val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("has_changed", false) == true) {
            requestData(reset = true)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is true only when the activity is a MainActivity whose first step exists and is
        // incomplete; a null anywhere along the chain counts as verified.
        val isVerifyPhone = (activity as? MainActivity)?.stepList?.getOrNull(0)?.isComplete == false

        if (isVerifyPhone) {
            binding.groupVerifyPhone.setVisible()
            binding.groupContact.setGone()
        } else {
            // The preference defaults to true, so the contact banner shows whenever READ_CONTACTS
            // is missing, until something stores false.
            if (viewModel.appPreferences.sharedPreferences.getBoolean("KEY_IS_SHOW_ACCESS_CONTACT_VIEW", true)) {
                if (!PermissionUtils.hasPermission(requireActivity(), Manifest.permission.READ_CONTACTS)) {
                    binding.groupContact.setVisible()
                } else {
                    binding.groupContact.setGone()
                }
            } else {
                binding.groupContact.setGone()
            }
            binding.groupVerifyPhone.setGone()
        }

        // requestData's page arithmetic depends on this single extra entry being in the list.
        items.add(ConnectionData(title = getString(R.string.snap_support_title), subTitle = getString(R.string.snap_support_subtitle), isShowOption = false)
        )

        val adapter = NetworkAdapter(items).also {
            it.onMenuClick = ContactItemClickHandler(this)

            it.onItemClick = ContactItemClickHandler2(this)
        }

        binding.rcvContact.adapter = adapter

        binding.imgAdd.setOnDebouncedClickListener(AddContactClickHandler(this))
        binding.imgShare.setOnDebouncedClickListener(ObserveContactsClickHandler(this))
        binding.edtSearch.setOnDebouncedClickListener(SearchContactClickHandler(this))
        binding.tvSort.setOnDebouncedClickListener(SortViewClickHandler(this))
        binding.tvInviteFriends.setOnDebouncedClickListener(InviteFriendClickHandler(this))
        binding.btnVerifyNow.setOnDebouncedClickListener(SettingAuthClickHandler(this))
        binding.imgCloseVerify.setOnDebouncedClickListener(RefreshContactsClickHandler(this))
        binding.btnAllowAccessContact.setOnDebouncedClickListener(ContactPermissionClickHandler(this))
        binding.imgCloseContact.setOnDebouncedClickListener(HideContactViewClickHandler(this))
        binding.tvNewest.setOnDebouncedClickListener(CheckmarkClickHandler(this, binding))
        binding.tvOldest.setOnDebouncedClickListener(SortByIdClick(this, binding))
        binding.tvName.setOnDebouncedClickListener(SortByNameClick(this, binding))
        binding.root.setOnDebouncedClickListener(HideSortViewClick(binding))
        binding.swipeRefresh.setOnRefreshListener {
            // Launched in the view's lifecycle scope, so the refresh is cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { RefreshDelayCoroutine(binding, this@NetworkFragment).refresh() }
        }
        binding.rcvContact.addOnScrollListener(EndOfListScrollListener(this))
        // The first page is asked for as soon as the tab shows the list.
        requestData()

        // A result posted under this key to the parent's manager reloads the list; the listener is
        // removed with the view.
        parentFragmentManager.setFragmentResultListener("request_message_dialog", viewLifecycleOwner) { _, _ ->
            requestData(reset = true)
        }

        // Only true re-checks the banners; false and null are ignored.
        NotificationStatusLiveData.getInstance().observe(viewLifecycleOwner) {
            it?.let {
                if (it)
                    handleVisibility()
            }
        }

        StepSetupStatusLiveData.getInstance().observe(viewLifecycleOwner) {
            it?.let { isVerified ->
                if (isVerified) {
                    handleVisibility()
                }
            }
        }
    }

    /**
     * Hides the verify banner unconditionally; it can only show the contact banner, never hide it.
     */
    fun handleVisibility() {
        binding.groupVerifyPhone.setGone()

        if (viewModel.appPreferences.sharedPreferences.getBoolean("KEY_IS_SHOW_ACCESS_CONTACT_VIEW", true)) {
            if (!PermissionUtils.hasPermission(requireActivity(), Manifest.permission.READ_CONTACTS)) {
                binding.groupContact.setVisible()
            }
        }
    }

    /**
     * Replaces the row at position with the fetched connection and redraws only that row; a null
     * id is sent as an empty string, and position is used again on success, so it must still point
     * to the same item.
     */
    fun requestConnection(position: Int) {
        viewModel.fetchConnection(items[position].id.orEmpty()).onSuccess {
            it.data?.let {
                items[position] = it
                (binding.rcvContact.adapter as? NetworkAdapter)?.notifyItemChanged(position)
            }
        }.onError { showSnackbar(binding.root, it.message)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The list reloads only when the key actually changes, but the sort panel always closes and
     * all three options lose their drawables.
     */
    fun applySort(key: String) {
        val oldKey = sortKey
        sortKey = key
        if (oldKey != key) {
            requestData(reset = true)
        }
        binding.viewSort.setGone()
        binding.tvOldest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvNewest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestData(reset: Boolean? = false) {
        isLoading = true

        // A reset puts page back to 1, so the guard below lets the reload through.
        if (reset == true) {
            page = 1
            items.clear()
            items.add(ConnectionData(title = getString(R.string.snap_support_title), subTitle = getString(R.string.snap_support_subtitle), isShowOption = false))
        }

        if (page == -1) return

        // With the support entry counted, size 1 or 6 gives limit 5, so pages (1-1)/5+1=1 and
        // (6-1)/5+1=2 are requested; if a page held only 3 items, size 4 gives limit 1 and page
        // (4-1)/1+1=4, which continues one item at a time.
        val limit = if (items.size % 5 == 1) 5 else 1

        // The requested page is derived from the loaded items, not counting the support entry
        viewModel.loadContacts((items.size - 1) / limit + 1, sortKey, limit).onSuccess {
            isLoading = false
            items.addAll(it.data ?: listOf())

            (binding.rcvContact.adapter as? NetworkAdapter)?.notifyDataSetChanged()

            // A null or empty page sets page to -1, which stops further loads until a reset.
            if (it.data.isNullOrEmpty()) {
                page = -1
            } else {
                page++
            }
        }.onError { showSnackbar(binding.root, it.message) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Writes a header, then one line per item. The first column is the item's index from 0, not
     * its id. Each item is passed through quotedForCsv before its fields are read. Name, job title
     * and company fall back to the card's values and then to an empty string. The last column is
     * the fixed profile prefix plus the card's uri, or the bare prefix when there is no card.
     */
    fun buildCsv(list: List<ConnectionData>): String {
        val csvBuilder = StringBuilder()
        // Header
        csvBuilder.append("ID,Name,Email,Phone,JobTitle,Company,SnapCard Page")
        csvBuilder.append("\n")
        // Dati
        list.map { it.quotedForCsv() }.forEachIndexed { idx, item ->
            csvBuilder.append("$idx,")
                .append("${item.name ?: item.card?.name ?: ""},")
                .append("${item.email ?: ""},")
                .append("${item.phone ?: ""},")
                .append("${item.jobTitle ?: item.card?.jobTitle ?: ""},")
                .append("${item.company ?: item.card?.companyName ?: ""},")
                .append("https://profile.example/${item.card?.uri ?: ""}")
            csvBuilder.append("\n")
        }
        return csvBuilder.toString()

    }

    companion object
}
