/*
 * Builds a link-button card block from a URL and a title, with layout, thumbnail and animation
 * picked in tabbed child pages. The child pages report their picks as fragment results, which
 * update the cardType, thumbnail and linkAnimation fields. When existing content is passed in as
 * an argument, it prefills the inputs and switches the title to edit mode. handleCreateCardContent
 * combines those fields with the typed text and sends the result through the view model. On
 * success it flags the host activity as having a result and navigates back.
 */
package app.card.link

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.ContentBlockType
import app.ui.sheet.BaseViewModel
import app.ui.cardlayout.TabPagerAdapter
import app.ui.cardlayout.ViewKind as TabType
import app.model.CardContent
import app.model.Image2 as CardImage
import app.model.TabItem
import app.blocks.BlockType
import com.lanvirix.android.snapcard.databinding.FragmentCardAddLinkBinding
import app.binding.viewBinding
import app.ui.util.mimeTypeOf
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.isValidUrl
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.ensureHttps
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.binding.SettingsTabsPagerBinding
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CardAddLinkFragment : CardAddLinkFragmentBase() {

    val binding by viewBinding(FragmentCardAddLinkBinding::bind)
    val viewModel by viewModels<CardAddContentViewModel>()
    var thumbnailUri: Uri? = null
    @JvmField
    var cardContent: CardContent? = null
    var linkAnimation: String? = null
    var thumbnailSrc: String? = null
    /**
     * Starts as "classic" and is only replaced when a layout result carries a non-null design
     * string.
     */
    var cardType :String = "classic"
    var tabItems = arrayOf(
        TabItem(R.drawable.selector_tab_layout, R.string.tab_layout),
        TabItem(R.drawable.selector_tab_thumbnail, R.string.tab_thumbnail),
        TabItem(R.drawable.selector_tab_animation, R.string.tab_animation)
    )

    companion object {
        // Both values may be null, and a null content means a new link rather than an edit; the
        // keys must match the ones read back in onViewCreated and handleCreateCardContent.
        fun newInstance(cardId: String?, cardContent: CardContent?): CardAddLinkFragment {
            val fragment = CardAddLinkFragment()
            val args = Bundle()
            args.putString("ARG_CARD_ID", cardId)
            args.putParcelable("arg_card_content", cardContent)
            fragment.arguments = args
            return fragment
        }

        // Result keys the layout and animation tabs publish under.
        const val ARG_LINK_DESIGN = "ARG_LAYOUT"
        const val ARG_ANIMATION = "ARG_ANIMATION_ID"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnDebouncedClickListener(BackPressClickAction(this@CardAddLinkFragment))
        binding.tvSave.setOnDebouncedClickListener(SaveLinkClickAction(this@CardAddLinkFragment))
        binding.edtUrl.addTextChangedListener(UrlTextWatcher(SettingsTabsPagerBinding.bind(binding.root),this@CardAddLinkFragment))
        binding.edtTitle.addTextChangedListener(TitleTextWatcher(SettingsTabsPagerBinding.bind(binding.root),this@CardAddLinkFragment))
        binding.edtTitle.onFocusChangeListener =ContactActionsDialog(binding,this@CardAddLinkFragment)
        binding.tvDelete.setOnDebouncedClickListener(DeleteLinkClickAction(this@CardAddLinkFragment))

        // Each listener is bound to viewLifecycleOwner, so it is removed with the view and cannot
        // deliver into a destroyed binding.
        childFragmentManager.setFragmentResultListener("REQUEST_LAYOUT", viewLifecycleOwner) { _, bundle ->
            onDesignEdit(bundle)
        }

        childFragmentManager.setFragmentResultListener("REQUEST_THUMBNAIL_PHOTO", viewLifecycleOwner) { _, bundle ->
            onUploadResult(bundle)
        }

        childFragmentManager.setFragmentResultListener("REQUEST_ANIMATION", viewLifecycleOwner) { _, bundle ->
            onAnimationEdit(bundle)
        }

        // From API 33 the typed getParcelable is used; older versions use the deprecated untyped
        // call with a safe cast, so a wrong type gives null instead of throwing.
        cardContent = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_card_content", CardContent::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("arg_card_content") as? CardContent
            }
        }


        // Receives the existing layout and thumbnail source, or nulls when no content was passed.
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager, cardContent?.linkLayout,cardContent?.linkThumbnail?.src, null)
        // Uses the number of TabType entries as the offscreen limit, so every tab page is kept
        // alive while the user switches between them.
        binding.viewPager.offscreenPageLimit = TabType.entries.size
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        binding.tabLayout.getTabAt(0)?.view?.isActivated = true
        activity?.let { it.hideKeyboardOnTouch(binding.scrollView) }

        cardContent?.let{
            binding.edtUrl.setText(it.linkUrl)
            binding.edtTitle.setText(it.linkTitle)
            binding.tvTitle.text = getString(R.string.edit_link)
            // A null hided flag is shown as unchecked.
            binding.btnSwitch.isChecked = it.hided?:false
            thumbnailSrc = it.linkThumbnail?.src
            binding.grEdit.setVisible()
        }

        // Custom view with icon and title for each tab
        for (index in tabItems.indices) {
            val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_add_content, null)
            tabView.findViewById<ImageView>(R.id.imgTab).setImageResource(tabItems[index].iconResource)
            tabView.findViewById<TextView>(R.id.tvTitle).text = getString(tabItems[index].titleResource)
            binding.tabLayout.getTabAt(index)?.customView = tabView
        }
    }

    fun handleCreateCardContent(thumbnailSrc:String?){
        val type = arguments?.getString("ARG_CARD_ID")
        // Priority places the block after the host's existing blocks: with cardSize 3 it becomes
        // 4, and with any other host activity it becomes 1.
        val content = CardContent(
            type = BlockType.LINK_BUTTON.type,
            linkThumbnail = if (thumbnailSrc != null) CardImage(thumbnailSrc) else null,
            linkUrl = binding.edtUrl.text.toString().ensureHttps(),
            linkTitle = binding.edtTitle.text.toString(),
            card = type,
            linkLayout = cardType,
            linkAnimation = linkAnimation,
            priority = ((activity as? CardAddContentActivity)?.cardSize ?: 0) + 1
        )

        // Nothing is sent until launchIn starts collection in lifecycleScope; hasResult is set
        // before the back press leaves this screen.
        viewModel.createCardContent(content).onSuccess {
            getAnalyticsHelper()?.logContentCreate(ContentBlockType.LINK.condition)
            (activity as? CardAddContentActivity)?.hasResult = true
            activity?.onBackPressedDispatcher?.onBackPressed()
        }.onError { e ->
            showSnackbar(binding.root, e.message)
        }.launchIn(lifecycleScope)
    }

    /**
     * A missing key keeps the previous layout, whereas onAnimationEdit overwrites with null.
     */
    private fun onDesignEdit(bundle: Bundle){
        bundle.getString(ARG_LINK_DESIGN)?.let { cardType = it }
    }

    private fun onAnimationEdit(bundle: Bundle){
        // Absent key yields null, clearing any earlier animation choice.
        linkAnimation = bundle.getString(ARG_ANIMATION)
    }

    private fun onUploadResult(bundle: Bundle){
        // Same API-level split as the argument parsing; 33 is TIRAMISU.
        thumbnailUri = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("ARG_URI", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("ARG_URI") as? Uri
        }
        // The delete flag wins over any URI in the same bundle and also drops the previously
        // stored source.
        if (bundle.getBoolean("ARG_DELETE")) {
            thumbnailUri = null
            this@CardAddLinkFragment.thumbnailSrc = null
        }
        updateSaveButton()
    }

    /**
     * Replaces the page with a blank one so stale content is not left visible, then shows a long
     * toast.
     */
    fun showLoadError(webView : WebView) {
        webView.loadUrl("about:blank") // 기존 URL 제거
        Toast.makeText(requireContext(), "Failed to load the page. Please check your connection and try again.", Toast.LENGTH_LONG).show()
    }

    fun updateSaveButton(){
        binding.apply {
            // Enabled only when all three checks pass; for example, a valid URL with an empty
            // title keeps Save disabled, and the thumbnail state plays no part.
            tvSave.isEnabled = !edtUrl.text.isNullOrEmpty() && edtUrl.text.toString().isValidUrl() && !edtTitle.text.isNullOrEmpty()
        }
    }

    fun uploadImage(file: File,onResult: (String?) -> Unit ) {
        // The part's media type comes from the file's detected MIME type, and the form field is
        // named "image".
        val imageBody = file.asRequestBody(file.mimeTypeOf().toMediaType())
        val imagePart = MultipartBody.Part.createFormData("image", file.name, imageBody)
        // A missing data object or URL passes null to onResult; on error onResult is never called
        // and only a snackbar appears.
        viewModel.uploadFile(imagePart).onSuccess { result ->
            onResult.invoke(result.data?.url)
        }.onError { e ->
            (activity as? BaseActivity)?.showErrorSnackbar(binding.root, e.message)
        }.launchIn(lifecycleScope)
    }

    /**
     * Hands this fragment's view model to the base class.
     */
    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * Any exception thrown inside the block is caught, including the cancellation from the 6000 ms
     * timeout. The fallback is the same as showLoadError.
     */
    suspend fun WebView.loadUrlWithTimeout(url: String) {
        try {
            withTimeout(6000) { // 6초 타임아웃 설정
                loadUrl(url)
            }
        } catch (e: Exception) {
            loadUrl("about:blank") // 기존 URL 제거
            Toast.makeText(
                requireContext(),
                "Failed to load the page. Please check your connection and try again.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
