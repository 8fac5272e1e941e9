/*
 * Lets the user add or edit a YouTube video block on a card: its URL, title, layout, thumbnail and
 * hidden flag. The arguments set by newInstance choose the mode. A CardContent parcel prefills the
 * fields and makes Save update it; without one, Save creates a new block. Child fragments in the
 * thumbnail pager report the chosen layout and thumbnail photo as fragment results, stored in
 * videoLayout and thumbnailUri. On Save, a picked thumbnail is first uploaded as multipart and the
 * returned URL goes to the create or update call; both close the screen on success and show a
 * snackbar on error.
 */
package app.cardadd.youtube

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.ContentBlockType
import app.binding.viewBinding
import app.blocks.BlockType
import app.model.CardContent
import app.model.Image2 as Image
import app.model.TabItem
import app.ui.cardlayout.ThumbnailKind
import app.ui.cardlayout.ThumbnailPagerAdapter
import app.ui.sheet.BaseViewModel
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnTabSelectedListener
import app.ui.util.setVisible
import app.ui.util.textChanges
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardAddYoutubeBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel
import java.io.File
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CardAddYoutubeFragment : CardAddBaseFragment() {

    val binding: FragmentCardAddYoutubeBinding by viewBinding(FragmentCardAddYoutubeBinding::bind)
    val viewModel by viewModels<CardAddContentViewModel>()

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /**
     * Null in create mode; read from the arguments in onViewCreated, and its presence picks the
     * update path on Save.
     */
    @JvmField var cardContent: CardContent? = null
    /**
     * Copied from the edited content's thumbnail in onViewCreated; read when building a new
     * block's thumbnail.
     */
    @JvmField
    var thumbnailSrc: String? = null
    /**
     * Set from the thumbnail child's result; its path is used directly as a filesystem path for
     * the upload.
     */
    internal var thumbnailUri: Uri? = null

    /**
     * Stays "classic" until the layout child reports a value, at which point hasDefaultLayout also
     * becomes false.
     */
    private var videoLayout: String = "classic"
    var hasDefaultLayout: Boolean = true

    /**
     * Order must match the pager's tab indexes, since the loop at the end of onViewCreated pairs
     * tabs[i] with getTabAt(i).
     */
    private val tabs = arrayOf(
        TabItem(R.drawable.selector_tab_layout, R.string.tab_layout),
        TabItem(R.drawable.selector_tab_thumbnail, R.string.tab_thumbnail),
        TabItem(R.drawable.selector_tab_animation, R.string.tab_animation),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imgBack.setOnDebouncedClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // With no picked thumbnail, null is passed so the existing thumbnail source is kept;
            // otherwise the save waits for the upload's URL.
            tvSave.setOnDebouncedClickListener {
                if (cardContent != null) {
                    if (thumbnailUri == null) {
                        handleUpdateCardContent(null)
                    } else {
                        val file = File(thumbnailUri?.path.orEmpty())
                        upload(file) {
                            handleUpdateCardContent(it)
                        }
                    }
                } else {
                    if (thumbnailUri == null) {
                        handleCreateCardContent(null)
                    } else {
                        val file = File(thumbnailUri?.path.orEmpty())
                        upload(file) {
                            handleCreateCardContent(it)
                        }
                    }
                }
            }

            // Asks for confirmation, then deletes the video block and leaves the editor.
            tvDelete.setOnDebouncedClickListener {
                DeleteClickHandler(this@CardAddYoutubeFragment)(it)
            }

            // distinctUntilChanged skips identical consecutive texts, so validation and the URL
            // handler run once per real change; collection is tied to the fragment's
            // lifecycleScope.
            edtYoutube.textChanges().distinctUntilChanged()
                .onEach {
                    updateSaveButtonState()
                    YoutubeUrlChangedLambda(this@CardAddYoutubeFragment)(it)
                }
                .launchIn(lifecycleScope)

            edtYoutube.doAfterTextChanged {
                updateSaveButtonState()
            }

            childFragmentManager.setFragmentResultListener("REQUEST_LAYOUT", viewLifecycleOwner) { _, bundle ->
                hasDefaultLayout = false
                // A result without the key stores an empty string as the layout.
                videoLayout = bundle.getString("ARG_LAYOUT").orEmpty()
            }

            // A missing value returns early, leaving any earlier thumbnailUri in place.
            childFragmentManager.setFragmentResultListener("REQUEST_THUMBNAIL_PHOTO", viewLifecycleOwner) { _, bundle ->
                thumbnailUri = bundle.getString("REQUEST_THUMBNAIL_PHOTO")?.toUri() ?: return@setFragmentResultListener
            }

            tabLayout.setOnTabSelectedListener {
                viewPager.currentItem = it
            }

            cardContent = arguments?.let {
                // API 33+ uses the typed getParcelable; older versions use the untyped call with a
                // safe cast, so a parcel of another type yields null and create mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("arg_card_content", CardContent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("arg_card_content") as? CardContent
                }
            }
            // Pages get the existing layout and thumbnail so they can show current choices; the
            // offscreen limit equals the ThumbnailKind count, keeping that many neighbouring pages
            // alive.
            viewPager.adapter = ThumbnailPagerAdapter(childFragmentManager, cardContent?.videoLayout, cardContent?.videoThumbnail?.src)
            viewPager.offscreenPageLimit = ThumbnailKind.entries.size
            // This creates the tabs from the adapter, so it must run before the custom-view loop
            // below, which would otherwise find no tabs.
            binding.tabLayout.setupWithViewPager(binding.viewPager, false)
            binding.tabLayout.getTabAt(0)?.customView?.isActivated = true

            activity?.hideKeyboardOnTouch(binding.scrollView)
            val content = cardContent
            if (content != null) {
                thumbnailSrc = content.videoThumbnail?.src
                edtYoutube.setText(content.videoUrl)
                edtTitle.setText(content.videoTitle)
                tvTitle.text = getString(R.string.edit_video_button)
                // A null hided value is shown as not hidden; the grEdit group is shown only in
                // edit mode.
                btnSwitch.isChecked = content.hided ?: false
                binding.grEdit.setVisible()
            }

            // Each tab gets a custom view with its icon and title
            for (i in tabs.indices) {
                // If the pager has fewer pages than tabs entries, getTabAt returns null and that
                // tab's view is dropped.
                val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_video, null)
                tabView.findViewById<ImageView>(R.id.imgTab).setImageResource(tabs[i].iconResource)
                tabView.findViewById<TextView>(R.id.tvTitle).text = getString(tabs[i].titleResource)
                binding.tabLayout.getTabAt(i)?.setCustomView(tabView)
            }
        }
    }

    /**
     * Builds a new block from the current inputs. Priority is the activity's cardSize plus one, so
     * cardSize 4 gives 5, and a missing activity or cardSize gives 1. On success it logs the
     * creation, flags a result for the activity and navigates back.
     */
    fun handleCreateCardContent(imageSrc: String?) {
        val pageId = arguments?.getString("ARG_CARD_ID")
        val contentBlockType = BlockType.YOUTUBE.type
        // A thumbnail is attached when an upload or the video's preview gave a source, and a non-null
        // thumbnailSrc then takes precedence over that uploaded source.
        val videoThumbnail = (imageSrc ?: thumbnailSrc)?.let { src ->
            thumbnailSrc?.let {
                // For example, uploaded URL "u" with thumbnailSrc null gives Image("u"); with both
                // null no thumbnail is sent.
                Image(it)
            } ?: Image(src)
        }
        val youtubeUrl = binding.edtYoutube.text.toString()
        val videoTitle = binding.edtTitle.text.toString()
        val colSpan = ((activity as? CardAddContentActivity)?.cardSize ?: 0) + 1
        val cardContent = CardContent(
            card = pageId,
            type = contentBlockType,
            videoThumbnail = videoThumbnail,
            videoUrl = youtubeUrl,
            videoTitle = videoTitle,
            videoLayout = videoLayout,
            priority = colSpan,
        )
        viewModel.createCardContent(cardContent)
            .onSuccess {
                getAnalyticsHelper()?.logContentCreate(ContentBlockType.VIDEO.condition)
                (activity as? CardAddContentActivity)?.hasResult = true
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            .onError { showSnackbar(binding.root, it.message) }
            .launchIn(lifecycleScope)
    }

    /**
     * Runs on each text change, so Save is enabled only while the URL matches. "youtu.be/abc"
     * passes, since the scheme is optional; "youtube.com/watch?v=x" fails, because a bare
     * youtube.com host is accepted only before "/shorts".
     */
    internal fun updateSaveButtonState() {
        val url = binding.edtYoutube.text
        // Accepts youtube.com, youtu.be and YouTube Shorts links
        val isValidUrl = !url.isNullOrEmpty() &&
            url.toString().matches(Regex("^(https?\\:\\/\\/)?(www\\.youtube\\.com|youtu\\.?be|youtube\\.com\\/shorts)\\/.+$"))
        binding.tvSave.isEnabled = isValidUrl
    }

    /**
     * Changes the CardContent taken from the arguments in place, then sends it; returns without
     * action in create mode. On success it clears the unsaved flag and sets the result flag before
     * going back.
     */
    fun handleUpdateCardContent(imageSrc: String?) {
        val cardItem = cardContent ?: return

        cardItem.videoUrl = binding.edtYoutube.text.toString()
        cardItem.videoTitle = binding.edtTitle.text.toString()
        cardItem.videoLayout = videoLayout
        cardItem.hided = binding.btnSwitch.isChecked
        // A new source is applied only when the content already holds a thumbnail object.
        imageSrc?.let { cardItem.videoThumbnail?.src = it }

        viewModel.updateCardContent(cardItem.id.toString(), cardItem)
            .onSuccess {
                (activity as? CardAddContentActivity)?.hasUnsavedChanges = false
                (activity as? CardAddContentActivity)?.hasResult = true
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            .onError {
                showSnackbar(binding.root, it.message)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Sends the file as the "image" form field with a MIME type derived from the file. The
     * callback receives the response's URL, which may be null. On error the callback is not
     * called, so the pending save stops; the snackbar appears only when the host is a
     * BaseActivity.
     */
    fun upload(file: File, callback: (String?) -> Unit) {
        val fileBody = file.asRequestBody(file.mimeTypeOf().toMediaType())
        val requestPart = MultipartBody.Part.createFormData("image", file.name, fileBody)

        viewModel.uploadFile(requestPart)
            .onSuccess {
                callback(it.data?.url)
            }
            .onError {
                (activity as? BaseActivity)?.let { baseActivity ->
                    baseActivity.showErrorSnackbar(binding.root, it.message)
                }
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * pageId is read back by handleCreateCardContent; a null cardContent puts the fragment in
         * create mode.
         */
        fun newInstance(pageId: String?, cardContent: CardContent?): CardAddYoutubeFragment {
            return CardAddYoutubeFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_CARD_ID", pageId)
                    putParcelable("arg_card_content", cardContent)
                }
            }
        }
    }
}
