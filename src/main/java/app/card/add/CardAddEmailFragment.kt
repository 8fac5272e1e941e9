package app.card.add

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardAddEmailBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import app.ui.cardlayout.TabPagerAdapter
import app.ui.cardlayout.ViewKind
import app.ui.sheet.BaseViewModel
import app.binding.viewBinding
import app.ui.util.isValidEmail
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.model.CardContent
import app.model.Image2 as Image
import app.model.TabItem
import app.blocks.BlockType
import app.analytics.ContentBlockType

/**
 * Screen for creating or editing an email-button content block: it collects an address and a
 * title, hosts layout, thumbnail and animation tabs, and sends the result through
 * CardAddContentViewModel.
 */
@AndroidEntryPoint
class CardAddEmailFragment : HiltEmailFragment() {
    /**
     * Bound through the viewBinding delegate, so it is only usable while the fragment's view
     * exists.
     */
    internal val binding by viewBinding(FragmentCardAddEmailBinding::bind)
    /**
     * Fragment-scoped view model, also handed out by getViewModelOwner.
     */
    internal val viewModel: CardAddContentViewModel by viewModels()
    internal var imageUri: Uri? = null
    /**
     * Sent as emailAnimation by submitCard.
     */
    internal var cardName: String? = null
    /**
     * Sent as emailLayout by submitCard, so a card saved without any change to this field gets
     * "classic".
     */
    internal var layoutStyle = "classic"
    /**
     * Filled from the arguments in onViewCreated; a non-null value switches the screen into edit
     * mode.
     */
    internal var cardContent: CardContent? = null

    /**
     * Entry i styles tab i, so this order must follow the page order of TabPagerAdapter.
     */
    private var tabs = arrayOf(
        TabItem(R.drawable.selector_tab_layout, R.string.tab_layout),
        TabItem(R.drawable.selector_tab_thumbnail, R.string.tab_thumbnail),
        TabItem(R.drawable.selector_tab_animation, R.string.tab_animation)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            imgBack.setOnDebouncedClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // Each click builds a fresh SaveCardClickListener bound to this fragment and invokes
            // it with the clicked view.
            tvSave.setOnDebouncedClickListener {
                SaveCardClickListener(this@CardAddEmailFragment)(it)
            }

            tvDelete.setOnDebouncedClickListener {
                DeleteCardClickListener(this@CardAddEmailFragment)(it)
            }

            // Both watchers re-run updateSubmitState after every edit, so the save button tracks
            // the current text.
            edtEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            })

            edtTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            })
        }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_LAYOUT",
            viewLifecycleOwner
        ) { _, bundle -> }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_THUMBNAIL_PHOTO",
            viewLifecycleOwner
        ) { _, bundle -> }
        childFragmentManager.setFragmentResultListener(
            "REQUEST_ANIMATION",
            viewLifecycleOwner
        ) { _, bundle -> }
        cardContent = arguments?.let {
            // On API 33 and later the typed getParcelable is used; older versions fall back to the
            // untyped call plus a safe cast, so a value of another type yields null rather than an
            // exception.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_card_content", CardContent::class.java)
            } else {
                it.getParcelable<Parcelable>("arg_card_content") as? CardContent
            }
        }
        // Receives the saved layout, thumbnail source and animation, so the tabs open on the
        // existing values; for a new card all three are null.
        val adapter = TabPagerAdapter(
            childFragmentManager,
            cardContent?.emailLayout,
            cardContent?.emailThumbnail?.src,
            cardContent?.emailAnimation,
        )
        binding.viewPager.adapter = adapter
        // Keeps as many pages around as there are ViewKind entries, so the tab fragments are not
        // torn down when the user switches between them.
        binding.viewPager.offscreenPageLimit = ViewKind.entries.size
        // With autoRefresh set to false, the tabs are built once from the adapter; their views are
        // replaced by the custom views in the loop below.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        val tabStrip: View? = binding.tabLayout.getTabAt(0)?.customView
        tabStrip?.setActivated(true)
        activity?.hideKeyboardOnTouch(binding.scrollView)
        // In edit mode, setText fires the watchers, so a stored valid email and a non-empty title
        // enable save at once; a null hided shows the switch as unchecked.
        cardContent?.let {
            binding.apply {
                val user = it
                edtEmail.setText(user.email)
                edtTitle.setText(user.emailTitle)
                tvTitle.text = getString(R.string.edit_email_button)
                btnSwitch.isChecked = user.hided ?: false
                grEdit.setVisible()
            }
        }
        // Views are inflated with a null parent, so layout params on the item root are ignored;
        // getTabAt returns null for indices without a tab, and those entries are skipped.
        for (i in tabs.indices) {
            val tabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_tab_add_content, null)
            val icon = tabView.findViewById<ImageView>(R.id.imgTab)
            val title = tabView.findViewById<TextView>(R.id.tvTitle)
            icon.setImageResource(tabs[i].iconResource)
            title.text = getString(tabs[i].titleResource)
            binding.tabLayout.getTabAt(i)?.customView = tabView
        }
    }
    override fun getViewModelOwner(): BaseViewModel {
        return viewModel
    }
    /**
     * Priority comes from the host's card count: cardSize 3 gives priority 4, and a host that is
     * not CardAddContentActivity gives 0, so priority 1; a null imageUrl leaves emailThumbnail
     * null.
     */
    internal fun submitCard(imageUrl: String?) {
        val cardId = arguments?.getString("ARG_CARD_ID")
        val blockType = BlockType.EMAIL_BUTTON.type
        val cardName = cardName
        val layoutStyle = layoutStyle
        val image = imageUrl?.let {
            Image(src = it)
        }
        val email = binding.edtEmail.text.toString()
        val title = binding.edtTitle.text.toString()
        val cardSize = (activity as? CardAddContentActivity)?.cardSize ?:0
        val content = CardContent(
            emailThumbnail = image,
            card = cardId,
            type = blockType,
            email = email,
            emailTitle = title,
            emailLayout = layoutStyle,
            emailAnimation = cardName,
            priority = cardSize + 1
        )

        // Collected in lifecycleScope; on success it logs the creation, marks the activity as
        // having a result and navigates back, and on failure it shows the error message.
        viewModel.createCardContent(content)
            .onSuccess {
                getAnalyticsHelper()?.logContentCreate(ContentBlockType.EMAIL.condition)
                (activity as? CardAddContentActivity)?.hasResult = true
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            .onError { e ->
                showSnackbar(binding.root, e.message)
            }
            .launchIn(lifecycleScope)
    }

    fun updateSubmitState() {
        val isEnabled = !binding.edtEmail.text.isNullOrEmpty() &&
                binding.edtEmail.text.toString().isValidEmail() &&
                !binding.edtTitle.text.isNullOrEmpty()
        binding.tvSave.isEnabled = isEnabled

    }

    /**
     * Sends the file as the multipart field "image" with a media type from mimeTypeOf; onUploaded
     * gets the returned url, or null when the response has no data, and is not called on error.
     */
    internal fun uploadImage(file: File, onUploaded: (String?) -> Unit) {
        val requestFile = file.asRequestBody(file.mimeTypeOf().toMediaType())
        val multipart = MultipartBody.Part.createFormData("image", file.name, requestFile)
        viewModel.uploadFile(multipart)
            .onSuccess { response ->
                onUploaded(response.data?.url)
            }.onError { errorResponse ->
                val activity = (activity as? BaseActivity)
                // The error snackbar is only shown when the host is a BaseActivity.
                activity?.apply {
                    showErrorSnackbar(binding.root, errorResponse.message)
                }
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * The argument keys must match the ones read in onViewCreated and submitCard.
         */
        fun newInstance(cardId: String?, content: CardContent?) =
            CardAddEmailFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_CARD_ID", cardId)
                    putParcelable("arg_card_content", content)
                }
            }
    }
}
