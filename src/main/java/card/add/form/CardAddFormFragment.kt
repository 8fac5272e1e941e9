/*
 * Builds the screen that creates or edits a contact-form content block for a card. onViewCreated
 * reads an optional CardContent from the arguments, and its presence switches the screen from
 * create mode to edit mode. It then pre-fills the form and hands the content to a three-page
 * pager. Child pages report the chosen layout and thumbnail through fragment results, and the
 * field settings and texts are read from the activity-scoped view model at save time. Saving
 * uploads any picked thumbnail first, then runs create or update; on success it flags a result on
 * the host activity and navigates back.
 */
package card.add.form

import app.analytics.ContentBlockType
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.BaseViewModel
import app.blocks.BlockType
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.lanvirix.android.snapcard.databinding.FragmentCardAddFormBinding
import kotlinx.coroutines.flow.launchIn
import app.model.CardContent
import app.model.ContentField
import app.model.ContentContactField as FieldOptions
import app.model.FormField
import app.model.Image2 as Image
import app.model.TabItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.ui.cardlayout.ContentKind
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.mimeTypeOf
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.binding.viewBinding
import java.io.File

class CardAddFormFragment : HiltCardAddFormFragment() {
    val binding: FragmentCardAddFormBinding by viewBinding(FragmentCardAddFormBinding::bind)

    /**
     * Scoped to the activity, so the same instance is shared with the other fragments in it;
     * formFields, cardTitle, cardSubtitle and cardFooter are read from it only when saving.
     */
    val viewModel: CardAddContentViewModel by activityViewModels()
    /**
     * Non-null means edit mode; it is the arguments' object and is changed in place by
     * handleUpdateCardContent.
     */
    var cardContent: CardContent? = null
    var thumbnailUri: Uri? = null
    /**
     * Used by create and update unless the layout page reports another value through
     * REQUEST_LAYOUT.
     */
    var layoutType: String = "classic"

    /**
     * Order must match the pager positions, since the tabs loop applies entry index to tab index:
     * field, layout, thumbnail.
     */
    private val tabs =
        arrayOf(
            TabItem(R.drawable.selector_tab_field, R.string.tab_field),
            TabItem(R.drawable.selector_tab_layout, R.string.tab_layout),
            TabItem(R.drawable.selector_tab_thumbnail, R.string.tab_thumbnail),
        )

    override fun getViewModelOwner(): BaseViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imgBack.setOnDebouncedClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            tvSave.setOnDebouncedClickListener {
                // The choice is made at click time, so the mode follows whatever cardContent holds
                // then.
                val save: (String?) -> Unit = { thumbnailSrc ->
                    when (cardContent == null) {
                        true -> handleCreateCardContent(thumbnailSrc = thumbnailSrc)
                        else -> handleUpdateCardContent(thumbnailSrc = thumbnailSrc)
                    }
                }
                // A newly picked thumbnail is uploaded first and saved with its URL
                val photoPath = thumbnailUri?.path
                if (photoPath != null) upload(File(photoPath), save) else save(null)
            }
            edtFormName.addTextChangedListener(CardAddTextWatcher(this@CardAddFormFragment))
            tvDelete.setOnDebouncedClickListener(DeleteConfirmLambda(this@CardAddFormFragment))
            binding.viewPager.setPageTransformer { page, _ ->
                page.translationY = 0f
            }

            // Results come from pages in childFragmentManager; a missing ARG_LAYOUT leaves the
            // previous layoutType in place.
            childFragmentManager.setFragmentResultListener("REQUEST_LAYOUT", viewLifecycleOwner) { _, b ->
                b.getString("ARG_LAYOUT")?.let { layoutType = it }
            }
            childFragmentManager.setFragmentResultListener("REQUEST_THUMBNAIL_PHOTO", viewLifecycleOwner) { _, b ->
                val argUri = b.getParcelable<Uri>("ARG_URI")
                // A null Uri is ignored, so an earlier pick survives.
                if (argUri != null) {
                    thumbnailUri = argUri
                }
            }

            // 전송 받은 데이터 필드 값 set 하기
            cardContent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33+ uses the typed getter; older versions use the deprecated untyped one
                    // with a safe cast, so a value of another type yields null and create mode.
                    arguments?.getParcelable("arg_card_content", CardContent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<Parcelable>("arg_card_content") as? CardContent
                }

            val layoutContent = cardContent?.contactLayout
            val thumbnailUrl = cardContent?.contactThumbnail?.src
            val pagerAdapter = ContactFormPagerAdapter(this@CardAddFormFragment, cardContent, layoutContent, thumbnailUrl)
            viewPager.adapter = pagerAdapter
            // ViewPager2 keeps this many pages on each side of the current one alive instead of
            // rebuilding them.
            viewPager.offscreenPageLimit = ContentKind.entries.size
            // Swiping is off, so pages change only when a tab is selected through the mediator.
            viewPager.isUserInputEnabled = false

            // The mediator creates one empty tab per adapter page; icons and titles come from the
            // custom views set by the tabs loop below.
            TabLayoutMediator(tabLayout, viewPager) { _, _ ->
            }.attach()

            // Targets the tab at position 1, the second one.
            val lastTab = tabLayout.getTabAt(1)?.view
            lastTab?.isActivated = true

            activity?.hideKeyboardOnTouch(scrollView)
            cardContent?.run {
                binding.edtFormName.setText(this.contactName)
                binding.tvTitle.text = getString(R.string.edit_form_button)
                // A null hided is shown as unchecked.
                binding.btnSwitch.isChecked = hided ?: false
                binding.grEdit.setVisible()
            }

            tabs.forEachIndexed { index, tabItem ->
                val customTabView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_add_content, null)
                customTabView.findViewById<ImageView>(R.id.imgTab).setImageResource(tabItem.iconResource)
                customTabView.findViewById<TextView>(R.id.tvTitle).text = getString(tabItem.titleResource)
                // If the adapter has fewer pages than tabs entries, getTabAt returns null and the
                // extra entries are skipped.
                tabLayout.getTabAt(index)?.customView = customTabView
            }
        }
    }

    /**
     * Create path: it never sets hided, unlike the update path. The priority is the host's
     * cardSize plus one; for example, cardSize 4 gives 5, and a host that is not
     * CardAddContentActivity gives 1.
     */
    fun handleCreateCardContent(thumbnailSrc: String?) {
        val cardId = arguments?.getString("ARG_CARD_ID")
        val fields = buildFieldSettings(viewModel.formFields)
        viewModel.createCardContent(
            CardContent(
                contactLayout = layoutType,
                contactName = binding.edtFormName.text.toString(),
                contactResponses = viewModel.cardTitle,
                contactTermAndServices = viewModel.cardSubtitle,
                contactThankYouMessage = viewModel.cardFooter,
                contactThumbnail = thumbnailSrc?.let { Image(it) },
                type = BlockType.CONTACT_FORM.type,
                card = cardId,
                contactField = fields,
                priority = ((activity as? CardAddContentActivity)?.cardSize ?: 0) + 1,
            ),
        ).onSuccess {
            // Logged only after a successful create; updates log nothing.
            val eventName = ContentBlockType.CONTACT_FORM.condition
            getAnalyticsHelper()?.logContentCreate(eventName)
            (activity as? CardAddContentActivity)?.hasResult = true
            activity?.onBackPressedDispatcher?.onBackPressed()
        }.onError { error ->
            showSnackbar(binding.root, error.message)
        }.launchIn(lifecycleScope)
    }

    /**
     * Does nothing when cardContent is null. It mutates that object and sends it with its id as a
     * string.
     */
    fun handleUpdateCardContent(thumbnailSrc: String?) {
        val card = cardContent
        if (card != null) {
            card.contactLayout = layoutType
            card.contactName = binding.edtFormName.text.toString()
            card.contactResponses = viewModel.cardTitle
            card.contactField = buildFieldSettings(viewModel.formFields)
            card.contactTermAndServices = viewModel.cardSubtitle
            // A null src keeps the existing thumbnail rather than clearing it.
            thumbnailSrc?.let {
                card.contactThumbnail = Image(it)
            }
            card.contactThankYouMessage = viewModel.cardFooter
            card.hided = binding.btnSwitch.isChecked
            viewModel.updateCardContent(card.id.toString(), card)
                .onSuccess {
                    (activity as? CardAddContentActivity)?.hasResult = true
                    (activity as? CardAddContentActivity)?.hasUnsavedChanges = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }.onError { error ->
                    showSnackbar(binding.root, error.message)
                }.launchIn(lifecycleScope)
        }
    }

    /**
     * Sends the file as a multipart part named "image", typed by mimeTypeOf. A success without
     * data or url still calls onUploaded(null), so the save goes ahead without a new thumbnail. On
     * error onUploaded is never called, and the snackbar appears only if the host is a
     * BaseActivity.
     */
    fun upload(
        file: File,
        onUploaded: (String?) -> Unit,
    ) {
        val requestFile = file.asRequestBody(file.mimeTypeOf().toMediaType())
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
        viewModel.uploadFile(body).onSuccess {
            val response = it.data
            onUploaded(response?.url)
        }.onError { error ->
            (activity as? BaseActivity)?.showErrorSnackbar(binding.root, error.message)
        }.launchIn(lifecycleScope)
    }

    /**
     * The save action is enabled only while the form name is non-empty.
     */
    fun updateSubmitState() {
        with(binding) {
            tvSave.isEnabled = !edtFormName.text.isNullOrEmpty()
        }
    }

    /**
     * Maps each FormField to its required/display pair in list order before the options are placed
     * by ordinal.
     */
    private fun buildFieldSettings(items: List<FormField>): ContentField {
        val options =
            items.map { formField ->
                FieldOptions(
                    formField.required,
                    formField.display,
                )
            }

        // Each option is picked by its FormField ordinal, so formFields must be in FormField order
        // and hold an entry for every ordinal used here. A shorter list throws
        // IndexOutOfBoundsException. For example, NAME at ordinal 0 reads options[0].
        return ContentField(
            options[CardAddContentViewModel.FormField.NAME.ordinal],
            options[CardAddContentViewModel.FormField.EMAIL_ADDRESS.ordinal],
            options[CardAddContentViewModel.FormField.PHONE_NUMBER.ordinal],
            options[CardAddContentViewModel.FormField.JOB_TITLE.ordinal],
            options[CardAddContentViewModel.FormField.MESSAGE.ordinal],
            options[CardAddContentViewModel.FormField.COMPANY_NAME.ordinal],
            options[CardAddContentViewModel.FormField.COUNTRY.ordinal],
        )
    }

    companion object {
        /**
         * A null cardContent yields create mode. The keys must match the strings read in
         * onViewCreated and handleCreateCardContent, or the values are lost.
         */
        fun newInstance(
            cardId: String?,
            cardContent: CardContent?,
        ) = CardAddFormFragment().apply {
            arguments =
                Bundle().apply {
                    putString("ARG_CARD_ID", cardId)
                    putParcelable("arg_card_content", cardContent)
                }
        }
    }
}
