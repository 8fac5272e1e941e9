/*
 * Shows the user's primary card as an editable screen and opens the screens that edit, share,
 * preview or extend it. The screen shows the card's header, avatar, job line, profile URL, bio,
 * social icons and content blocks. onViewCreated wires the click listeners and adapters, then
 * calls requestCardPrimary, which stores the primary card's id in cardId and chains to
 * requestCardDetail. requestCardDetail loads the full card into card and refills socialIcons and
 * contents in place, the two lists the adapters hold. Each edit screen starts through an
 * activity-result launcher whose OK result calls requestCardDetail again, so the screen is redrawn
 * from the server after every change. Avatar, profile URL and social icon edits change card in
 * memory, save the whole card through cardViewModel.createCard and then reload it.
 */
package app.card.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.net.Uri
import app.ui.UriPathUtils
import app.ui.util.mimeTypeOf
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.actionmore.ActionMoreCardDialog
import app.ui.sheet.BaseViewModel
import app.binding.viewBinding
import app.config.AppConfig
import app.config.ConfigKey
import app.blocks.CardContentAdapter
import app.card.ConfirmDialogFragment
import app.ui.util.hideSoftKeyboard
import app.ui.util.highlightSubstring
import app.ui.util.launchActivityForResult
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.util.showCustomSnackbar
import app.analytics.FeatureTag
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import app.model.Image2 as Avatar
import app.model.Card
import app.model.CardContent
import app.model.Product
import app.model.SocialIcon
import app.model.toCardRequest
import permission.ContactPermissionController
import permission.Permission
import data.network.response.CardSocialIconResponse as CardSocialIcon
import app.card.social.SocialIconAdapter
import app.card.change.CardSwitchDialogFragment
import app.card.change.CardChangeStatusLiveData as CurrentCardLiveData
import com.hyy.highlightpro.HighlightPro
import app.ui.PayAvailabilityChecker
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCardBinding
import com.lanvirix.android.snapcard.ui.card.CardViewModel
import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity
import com.lanvirix.android.snapcard.ui.card.change.edit.social.CardEditSocialActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.launchIn
import java.lang.ref.WeakReference

/**
 * getViewModelOwner is overridden below to give the base class cardViewModel, so loading and error
 * handling attach to that view model.
 */
class CardFragment : HiltCardFragment() {

    val binding by viewBinding(FragmentCardBinding::bind)
    val cardViewModel: CardViewModel by viewModels()
    /**
     * Holds the fragment through a WeakReference; onAvatarEditClicked uses it only on API 31 and
     * lower, to ask for the media permission before picking a photo.
     */
    private val permissionHelper = ContactPermissionController(WeakReference(this), null)

    /**
     * The card last returned by requestCardDetail, null until the first success; the avatar, URL
     * and social icon save paths mutate it and send it whole as a card request.
     */
    var card: Card? = null
    /**
     * Empty until requestCardPrimary succeeds, and stays empty if the response has no id; requests
     * made before that carry an empty id.
     */
    var cardId: String = ""
    /**
     * Cleared the first time the guide tour starts, so the tour starts at most once per fragment
     * instance even though requestCardDetail runs after every edit.
     */
    var guideTourPending: Boolean = true
    /**
     * Shared by reference with SocialIconAdapter; requestCardDetail clears and refills it in place
     * and then notifies the adapter, so it must never be reassigned.
     */
    private val socialIcons = arrayListOf<SocialIcon>()
    /**
     * Shared by reference with CardContentAdapter and refilled in place the same way, holding only
     * visible contents in ascending priority.
     */
    val contents = arrayListOf<CardContent>()

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment is created; this one reloads the card when the started screen
     * returns OK.
     */
    val editUrlLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestCardDetail()
        }
    }
    /**
     * On OK, an edited icon under ARG_SOCIAL_ICON is appended and saved, and without one the card
     * is simply reloaded; onCardUpdated runs after every result, including a cancelled one.
     */
    private val editSocialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val socialIcon = if (data != null) {
                // The typed getParcelableExtra overload exists from API 33; older versions read a
                // plain Parcelable and cast it, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("ARG_SOCIAL_ICON", SocialIcon::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("ARG_SOCIAL_ICON") as? SocialIcon
                }
            } else {
                null
            }
            if (socialIcon != null) {
                onSocialIconEdited(socialIcon)
            } else {
                requestCardDetail()
            }
        }
        (activity as? MainActivity)?.onCardUpdated()
    }
    private val editProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestCardDetail()
        }
    }
    /**
     * PickVisualMedia delivers a null uri when the user leaves without choosing, and then nothing
     * is uploaded.
     */
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            upload(uri)
        }
    }

    /**
     * Like the other StartActivityForResult launchers here, only an OK result reloads the card,
     * and other result codes leave the screen as it is.
     */
    internal val requestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestCardDetail()
        }
    }
    /**
     * Used by onAddContentClicked; a new content block shows only after the reload that follows an
     * OK result.
     */
    @JvmField
    val addContentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestCardDetail()
        }
    }
    /**
     * Used by openShareCardActivity; the share screen may change the card, so an OK result reloads
     * it.
     */
    private val shareCardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestCardDetail()
        }
    }
    /**
     * Registered the same way as the others; no method shown here launches it.
     */
    private val cardSaveLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            requestCardDetail()
        }
    }

    /**
     * Wires every listener before the first load, so taps on an empty screen are already handled;
     * the data arrives later through requestCardPrimary.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the viewBinding delegate once, and the lambdas and listener objects below capture
        // this local value.
        val binding = binding
        // The card name in the header opens a menu, and the two upgrade icons open the paywall,
        // each through a listener object holding this fragment.
        binding.tvSnapcard.setOnDebouncedClickListener(ShowMenuClickListener(this))
        binding.imgUpgradePro.setOnDebouncedClickListener(PaywallIconClickListener(this))
        binding.imgUpgradePro1.setOnDebouncedClickListener(CardFragmentIconClick(this))
        binding.tvTitleCollapse.setOnDebouncedClickListener(CardFragmentClickHandler(this))
        binding.imgOptionMenu.setOnDebouncedClickListener {
            showMoreActionsDialog()
        }

        binding.imgOptionMenu1.setOnDebouncedClickListener {
            showMoreActionsDialog()
        }
        // Tapping the avatar picks a new photo to upload, while the small edit icon on it opens
        // the profile editor instead.
        binding.imgAvatar.setOnDebouncedClickListener {
            onAvatarEditClicked()
        }
        binding.imgEditAvatar.setOnDebouncedClickListener {
            openEditProfileActivity()
        }
        binding.tvEditProfile.setOnDebouncedClickListener {
            openEditProfileActivity()
        }
        binding.tvPreview.setOnDebouncedClickListener {
            showPreviewDialog()
        }
        binding.imgCopy.setOnDebouncedClickListener {
            copyProfileUrl()
        }
        binding.viewCopied.setOnDebouncedClickListener {
            copyProfileUrl()
        }
        binding.imgEditUrl.setOnDebouncedClickListener(CardUrlClickHandler(this))
        binding.imgEditBio.setOnDebouncedClickListener {
            openEditProfileActivity()
        }
        // false opens the social screen to add an icon and true opens it to edit the existing
        // ones, with a different bundle and a slide-up transition.
        binding.imgAddSocial.setOnDebouncedClickListener {
            openEditSocialActivity(false)
        }
        binding.imgEditSocial.setOnDebouncedClickListener {
            openEditSocialActivity(true)
        }
        binding.tvAddContentSocial.setOnDebouncedClickListener {
            openEditSocialActivity(false)
        }
        binding.imgAddContent.setOnDebouncedClickListener {
            onAddContentClicked()
        }
        binding.imgEditContent.setOnDebouncedClickListener {
            onAddContentClicked()
        }
        // The content list's pencil opens the reorder screen (replaces the add picker set above).
        binding.imgEditContent.setOnDebouncedClickListener(EditContentClickListener(this))
        binding.tvBioDes.setOnDebouncedClickListener {
            openEditProfileActivity()
        }
        binding.tvAddContent.setOnDebouncedClickListener {
            onAddContentClicked()
        }
        binding.tvPreviewBottom.setOnDebouncedClickListener {
            showPreviewDialog()
        }
        binding.tvShareBottom.setOnDebouncedClickListener {
            openShareCardActivity()
        }
        // The set-up banner opens the account set-up flow through MainActivity, and its close icon
        // is handled by AccountSetupClick.
        binding.viewSetUpAccount.setOnDebouncedClickListener(MainActivityOpener(this))
        binding.imgCloseSetup.setOnDebouncedClickListener(AccountSetupClick(this))

        binding.tvShare.setOnDebouncedClickListener {
            openShareCardActivity()
        }
        binding.viewProfile.setOnDebouncedClickListener {
            openEditProfileActivity()
        }
        binding.viewRecyclerSocialIcon.setOnDebouncedClickListener {
            openEditSocialActivity(false)
        }

        // The listener gets the binding rather than the fragment, so it can switch the collapsed
        // title and menu views as the app bar scrolls.
        binding.appBarLayout.addOnOffsetChangedListener(CardFragmentOffsetListener(binding))
        // The URL dialog answers with the new profile URL under ARG_URL; the card is saved with it.
        childFragmentManager.setFragmentResultListener(
            REQUEST_CARD_EDIT_URL, viewLifecycleOwner,
        ) { _, bundle ->
            saveProfileUrl(bundle.getString("ARG_URL"))
        }
        // The availability check runs with an empty callback, so its result is not used at this
        // point.
        PayAvailabilityChecker.instance(requireActivity())?.checkPayAvailability { }
        // Both adapters receive the backing lists themselves, which is what lets requestCardDetail
        // refresh them by refilling the lists.
        binding.recyclerViewSocialIcon.adapter = SocialIconAdapter(socialIcons)
        binding.recyclerviewContent.adapter = CardContentAdapter(contents).apply {
            // The click handler object is cast to a function of the item position, the shape
            // CardContentAdapter expects for onItemClick.
            onItemClick = CardContentClickHandler(this@CardFragment) as (Int) -> Unit
        }
        when {
            // When shouldShowAccountSetup returns true the set-up group is hidden, and the step
            // observer below is skipped in the same case.
            cardViewModel.shouldShowAccountSetup() -> {
                binding.grSetupAccount.setGone()
            }

            else -> {
                binding.grSetupAccount.setVisible()
                val stepList = (activity as? MainActivity)?.stepList
                if (stepList != null) {
                    // Only steps with isComplete exactly true count, for example 3 of
                    // MainActivity's steps complete gives size 3.
                    val size = stepList.filter { item -> item.isComplete == true }.size
                    if (size < 7) {
                        // With size 3 the progress bar gets step 2 and the label is formatted with
                        // 3 and 7, while 7 or more completed steps hide the whole group.
                        binding.progressStep.step = size - 1
                        // Seven set-up steps, as SetupAccountProgressHandler shows them.
                        val stepMax = 7
                        binding.tvStepDone.text = getString(R.string.step_progress_done, size, stepMax)
                    } else {
                        binding.grSetupAccount.setGone()
                    }
                }
            }
        }
        updateProIcons()
        val onCurrentCardChanged = CardContentUpdateHandler(this)
        // Reacts to the current card changing, including the id and name that requestCardPrimary
        // publishes, for as long as the view exists.
        CurrentCardLiveData.get().observe(viewLifecycleOwner) { onCurrentCardChanged(it) }
        when {
            !cardViewModel.shouldShowAccountSetup() -> {
                val onSetupStepsChanged = SetupAccountProgressHandler(this)
                StepSetupStatusLiveData.getInstance().observe(viewLifecycleOwner) { onSetupStepsChanged(it) }
            }
        }
        // Starts the load chain: the primary card id first, then the detail for that id.
        requestCardPrimary()
    }

    override fun getViewModelOwner(): BaseViewModel = cardViewModel

    /**
     * Hides both upgrade icons when the paywall state is enabled and shows them when it is
     * disabled or has no instance; it also runs after a purchase from onAddContentClicked.
     */
    fun updateProIcons() {
        val paywallState = PaywallState.Companion.getInstance()
        when {
            paywallState != null && paywallState.enabled -> {
                binding.imgUpgradePro.setGone()
                binding.imgUpgradePro1.setGone()
            }

            else -> {
                binding.imgUpgradePro.setVisible()
                binding.imgUpgradePro1.setVisible()
            }
        }
    }

    /**
     * Replaces the app bar behaviour's drag callback so touches on the bar itself cannot drag it
     * when enabled is false; nothing happens if the layout has no behaviour.
     */
    fun setAppBarDragEnabled(enabled: Boolean) {
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as AppBarLayout.Behavior?)?.setDragCallback(
            object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = enabled
            }
        )
    }

    /**
     * The keyboard is hidden first so it does not cover the picker; on API 32 and later the system
     * photo picker is launched directly, and it needs no storage permission.
     */
    fun onAvatarEditClicked() {
        activity?.hideSoftKeyboard(binding.root)
        when {
            Build.VERSION.SDK_INT <= 31 -> {
                permissionHelper.setPermission(Permission.Kind.MEDIA.permission)
                permissionHelper.request(PhotoPermissionResultHandler(this))
            }
            else -> {
                mediaPickerLauncher.launch(PickVisualMediaRequest())
            }
        }
    }

    /**
     * Uploads the photo picked for the avatar (POST uploads, multipart field "image"); the card is
     * then saved with the uploaded file's URL as its avatar.
     */
    private fun upload(uri: Uri) {
        // A uri that UriPathUtils cannot turn into a file path ends the upload quietly, with no
        // message.
        val path = UriPathUtils.getFilePath(requireContext(), uri) ?: return
        val file = File(path)
        // The part's content type comes from the file's MIME type, and the server reads the file
        // from the form field named image.
        val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody(file.mimeTypeOf().toMediaType()))
        // The upload shows loading through cardViewModel; only a response carrying a URL continues
        // to save the card, and a failure shows a snackbar.
        cardViewModel.networkRepository.upload(part)
            .withLoading(cardViewModel)
            .withErrorHandling(cardViewModel)
            .onSuccess { response -> response.data?.url?.let { onAvatarUploaded(it) } }
            .onError { error -> showSnackbar(binding.root, error.message) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Saves the whole card with the uploaded photo's URL as its avatar. Nothing happens while
     * card is null, and a null card id is sent as an empty string.
     */
    private fun onAvatarUploaded(src: String) {
        val currentCard = card
        if (currentCard != null) {
            currentCard.avatar = Avatar(src)
            // On success the card is reloaded so the avatar is drawn from the saved data, not from
            // the local change.
            cardViewModel.createCard(currentCard.id ?: "", currentCard.toCardRequest())
                .onSuccess {
                    requestCardDetail()
                }
                .onError { error ->
                    showSnackbar(binding.root, error.message)
                }
                .launchIn(lifecycleScope)
        }
    }

    fun copyProfileUrl() {
        // Copies the text shown in tvProfileUrl, the whole line formatted from card_profile_url,
        // rather than only the card's uri.
        val clipData = ClipData.newPlainText("Profile URL", binding.tvProfileUrl.text.toString())
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clipData)
        binding.root.showCustomSnackbar(R.string.message_link_copied)
    }

    /**
     * Saves the card under the profile URL picked in CardEditUrlProfileDialogFragment; the URL
     * line shows the saved one.
     */
    private fun saveProfileUrl(uri: String?) {
        // Without a loaded card the URL from the dialog is dropped; with one, the uri is set in
        // memory before the save is sent.
        val currentCard = card ?: return
        currentCard.uri = uri
        cardViewModel.createCard(cardId, currentCard.toCardRequest())
            .onSuccess { CardFragmentUrlUpdateContinuation(it) }
            .onError { CardFragmentUrlErrorContinuation(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Asks the server for a wallet token for cardId and passes it to the pay client's
     * savePassesJwt with the checker's activity and request code. A missing token is sent as an
     * empty string, and nothing is saved when no checker instance exists.
     */
    fun addCardToGoogleWallet() {
        cardViewModel.networkRepository.addCardToGoogleWallet(cardId)
            .withLoading(cardViewModel)
            .withErrorHandling(cardViewModel)
            .onSuccess { result ->
                val payChecker = PayAvailabilityChecker.instance(requireActivity())
                if (payChecker != null) {
                    val token = result.data?.token ?: ""
                    payChecker.payClient?.savePassesJwt(token, payChecker.activity, payChecker.requestCode)
                }
            }
            .onError { error ->
                showSnackbar(binding.root, error.message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun requestCardPrimary() {
        // Looks up the primary card for the user id kept in the local repository.
        cardViewModel.networkRepository.getCardPrimary(cardViewModel.localRepository.getUserId())
            .withErrorHandling(cardViewModel)
            .withLoading(cardViewModel)
            .onSuccess { result ->
                CurrentCardLiveData.get().setPair(result.data?.id, result.data?.name)
                // cardId must be set before requestCardDetail, because the detail request and
                // every later save use it.
                cardId = result.data?.id ?: ""
                requestCardDetail()
            }
            .onError { error ->
                showSnackbar(binding.root, error.message)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Asks the server to duplicate cardId; success does nothing on this screen, and only errors
     * surface as a snackbar.
     */
    fun requestDuplicateCard() {
        cardViewModel.networkRepository.duplicateCard(cardId)
            .withErrorHandling(cardViewModel)
            .withLoading(cardViewModel)
            .onSuccess {
            }
            .onError { error ->
                showSnackbar(binding.root, error.message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Fetches cardId's detail and redraws the screen from it: header, avatar, job line, URL, bio,
     * social icons and contents. On the first load it may start the guide tour.
     */
    fun requestCardDetail() {
        cardViewModel.networkRepository.getCardDetail(cardId, cardViewModel.localRepository.getUserId())
            .withErrorHandling(cardViewModel)
            .withLoading(cardViewModel)
            .onSuccess { result ->
                card = result.data
                (activity as? MainActivity)?.let { mainActivity ->
                    mainActivity.pendingSubtitle = card?.uri ?: ""
                }
                val currentCard = card
                val jobTitle = currentCard?.jobTitle?.trim()
                val companyName = currentCard?.companyName?.trim()
                // Only one of job title / company filled: show that one; both blank: placeholder
                val jobDescription = when {
                    jobTitle.isNullOrEmpty() && !companyName.isNullOrEmpty() -> currentCard?.companyName
                    !jobTitle.isNullOrEmpty() && companyName.isNullOrEmpty() -> currentCard?.jobTitle
                    jobTitle.isNullOrEmpty() && companyName.isNullOrEmpty() -> "Job Title"
                    else -> getString(R.string.card_job_desc_at, currentCard?.jobTitle, currentCard?.companyName)
                }
                (activity as? MainActivity)?.let { mainActivity ->
                    mainActivity.cardName = currentCard?.name ?: ""
                }
                val defaultTitle = "Business Profile"
                binding.tvSnapcard.text = currentCard?.name ?: defaultTitle
                binding.tvTitleCollapse.text = currentCard?.name ?: defaultTitle
                binding.tvName.text =
                    if (!currentCard?.profileName.isNullOrEmpty()) currentCard?.profileName else "Your Name"
                binding.tvDesJob.text = jobDescription
                // Glide shows ic_avatar while loading and when the avatar is missing or fails to
                // load.
                Glide.with(this@CardFragment)
                    .load(currentCard?.avatar?.src)
                    .error(R.drawable.ic_avatar)
                    .placeholder(R.drawable.ic_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgAvatar)
                // An empty uri falls back to the card name, while a null uri stays null, so the
                // URL line is formatted with null and nothing is highlighted.
                val profileUrl = if (currentCard?.uri?.isEmpty() == true) currentCard.name else currentCard?.uri
                // The bio text is drawn in a muted colour when it shows the edit hint instead of a
                // real bio.
                val bioColor = ContextCompat.getColor(
                    requireContext(),
                    if (!currentCard?.bio.isNullOrEmpty()) R.color.colorNeutral1 else R.color.colorNeutral4
                )
                binding.tvProfileUrl.text = getString(R.string.card_profile_url, profileUrl)
                binding.tvProfileUrl.highlightSubstring(profileUrl ?: "")
                binding.tvBioDes.setTextColor(bioColor)
                binding.tvBioDes.text =
                    if (!currentCard?.bio.isNullOrEmpty()) currentCard?.bio else getString(R.string.card_bio_edit_desc)

                val cardSocialIcon = currentCard?.cardSocialIcon
                socialIcons.clear()
                if (!cardSocialIcon.isNullOrEmpty()) {
                    binding.tvAddContentSocial.setInvisible()
                    binding.recyclerViewSocialIcon.setVisible()
                    // Only entries with a social icon and hided exactly false are kept, so an
                    // entry whose hided is null is not shown; the map is used only for adding to
                    // socialIcons.
                    cardSocialIcon.filter { it.socialIcon != null && it.hided == false }
                        .map { item -> item.socialIcon?.let { socialIcons.add(it) } }
                    binding.recyclerViewSocialIcon.adapter?.notifyDataSetChanged()
                } else {
                    binding.tvAddContentSocial.setVisible()
                    binding.recyclerViewSocialIcon.setGone()
                }

                // Contents are sorted by ascending priority before the hidden ones are removed, so
                // the visible ones keep that order.
                val sortedContents = currentCard?.cardContents?.sortedBy { it.priority }
                contents.clear()
                if (!sortedContents.isNullOrEmpty()) {
                    binding.tvAddContent.setInvisible()
                    binding.recyclerviewContent.setVisible()
                    contents.addAll(sortedContents)
                    // Only hided equal to true is removed here, so a content with hided null stays
                    // visible, unlike the social icons above.
                    contents.removeIf { it.hided == true }
                    binding.recyclerviewContent.adapter?.notifyDataSetChanged()
                } else {
                    binding.tvAddContent.setVisible()
                    binding.recyclerviewContent.setGone()
                }
                // Dragging the app bar is switched off after every successful load.
                setAppBarDragEnabled(false)

                // The tour starts when the KEY_SHOW_GUIDE_TOUR preference is false or absent and
                // this instance has not started it yet.
                if (!cardViewModel.localRepository.sharedPreferences.getBoolean("KEY_SHOW_GUIDE_TOUR", false) &&
                    guideTourPending
                ) {
                    guideTourPending = false
                    val guideTour = HighlightPro.with(this@CardFragment)
                    // The three step factories are added in order, and that order is the order in
                    // which the tour highlights its targets.
                    guideTour.setHighlightParameter(FirstGuideStepFactory(this@CardFragment))
                    guideTour.setHighlightParameter(SecondGuideStepFactory(this@CardFragment))
                    guideTour.setHighlightParameter(ThirdGuideStepFactory(this@CardFragment))
                    guideTour.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.colorBlurBlack50)
                    )
                    // The dismiss and show handlers are cast to the function types that
                    // setOnDismissCallback and setOnShowCallback take.
                    guideTour.setOnDismissCallback(GuideTourShownAction(this@CardFragment) as () -> Unit)
                    guideTour.setOnShowCallback(GuideTourTrigger(this@CardFragment) as (Int) -> Unit)
                    // Back presses are not intercepted while the tour is showing.
                    guideTour.interceptBackPressed(false)
                    guideTour.show()
                }
            }
            .onError { error ->
                showSnackbar(binding.root, error.message)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The free limit applies only when a paywall state exists and is not enabled; with no state
     * the add screen opens at once.
     */
    fun onAddContentClicked() {
        val paywallState = PaywallState.Companion.getInstance()
        when {
            paywallState != null && !paywallState.enabled -> {
                // The count is taken from the whole card, hidden contents included, and a missing
                // config value makes the limit 0. For example, with a limit of 3 and 3 contents
                // the paywall is shown.
                val contentCount = card?.cardContents?.size ?: 0
                val limit = AppConfig.getInstance()
                    ?.getConfigValue(ConfigKey.FREE_LIMIT_ADD_CONTENT, Int::class.javaObjectType) ?: 0
                when {
                    contentCount >= limit -> {
                        // Reaching the limit opens the paywall and returns without opening the add
                        // screen; after a purchase only the upgrade icons are refreshed.
                        paywallController?.requestPurchased(FeatureTag.LIMIT_CONTENT_CARD) {
                            updateProIcons()
                        }
                        return
                    }
                }
            }
        }
        addContentLauncher.launchActivityForResult(requireActivity(), CardAddContentActivity::class.java, OpenCardBundleFromBottom(this))
    }

    fun showPreviewDialog() {
        // A uri such as abc becomes HTTPS_URL followed by abc, a uri starting with http is kept as
        // it is, and a null uri passes a null url to the preview.
        val link = card?.uri?.let { uri ->
            if (!uri.startsWith("http")) HTTPS_URL + uri else uri
        }
        val previewFragment = PreviewFragment().apply {
            arguments = Bundle().apply {
                putString("url", link)
            }
        }
        // Registering the same key again replaces the earlier listener, so each preview gets a
        // single listener that reloads the card when it reports back.
        childFragmentManager.setFragmentResultListener(REQUEST_PREVIEW_DIALOG, viewLifecycleOwner) { _, _ ->
            requestCardDetail()
        }
        previewFragment.show(childFragmentManager, PreviewFragment::class.java.name)
    }

    fun openShareCardActivity() {
        shareCardLauncher.launchActivityForResult(requireActivity(), ShareCardActivity::class.java, CardModelIdWriter(this))
    }

    /**
     * The card switcher cannot be dismissed by tapping outside or pressing back.
     */
    fun showAccountSheet() {
        CardSwitchDialogFragment().also { it.isCancelable = false }
            .show(childFragmentManager, CardSwitchDialogFragment::class.java.name)
    }

    fun showMoreActionsDialog() {
        // The dialog gets the profile name, or the Your Name placeholder when the name is null.
        val nameCard = card?.profileName ?: "Your Name"
        val onActionClicked = MoreActionHandler(this)
        val actionMoreCardDialog = ActionMoreCardDialog().apply {
            arguments = Bundle().apply {
                putString("name_card", nameCard)
            }
        }
        // Results from the dialog arrive under request_action_more_card and are passed as the
        // whole bundle to MoreActionHandler.
        childFragmentManager.setFragmentResultListener(
            "request_action_more_card", viewLifecycleOwner
        ) { _, bundle ->
            onActionClicked(bundle)
        }
        actionMoreCardDialog.show(childFragmentManager, ConfirmDialogFragment::class.java.simpleName)
    }

    /**
     * isEdit picks the screen (edit the icons, or add one) and the launch transition.
     */
    fun openEditSocialActivity(isEdit: Boolean) {
        when {
            !isEdit -> {
                editSocialLauncher.launchActivityForResult(requireActivity(), CardEditSocialActivity::class.java, OpenCardCreateBundle(this))
            }
            else -> {
                editSocialLauncher.launchActivityForResultSlideUp(requireActivity(), CardEditSocialActivity::class.java, OpenCardEditBundle(this))
            }
        }
    }

    fun openEditProfileActivity() {
        // CardIdExtraWriter puts the card id into the launch intent, and an OK result from the
        // editor reloads the card.
        editProfileLauncher.launchActivityForResult(requireActivity(), CardEditProfileActivity::class.java, CardIdExtraWriter(this))
    }

    private fun onSocialIconEdited(socialIcon: SocialIcon) {
        with(socialIcon) {
            // The icon gets priority 9999 and is appended to the local list, which the next reload
            // replaces anyway.
            priority = 9999
            socialIcons.add(socialIcons.size, socialIcon)
            // The card's social icon list is replaced by one entry for this icon; with 2 icons
            // shown before, socialIcons then holds 3 and the entry's priority is 10002.
            card?.cardSocialIcon = mutableListOf(
                CardSocialIcon(
                    null,
                    socialIcon = socialIcon,
                    value = socialIcon.value,
                    priority = 9999 + socialIcons.size
                )
            )
            card?.let {
                // The whole card is saved under cardId and reloaded on success, and nothing is
                // sent when card is null.
                cardViewModel.createCard(cardId, it.toCardRequest())
                    .onSuccess {
                        requestCardDetail()
                    }
                    .onError { error ->
                        showSnackbar(binding.root, error.message)
                    }
                    .launchIn(lifecycleScope)
            }
        }
    }

    companion object {
        /**
         * The fragment result key that showPreviewDialog listens on for its preview dialog.
         */
        const val REQUEST_PREVIEW_DIALOG = "request_preview_dialog"
        /**
         * The fragment result key under which the URL dialog returns ARG_URL, handled by
         * saveProfileUrl.
         */
        private const val REQUEST_CARD_EDIT_URL = "REQUEST_CARD_EDIT_URL"
        /**
         * The base that showPreviewDialog puts in front of a card uri that does not start with
         * http.
         */
        private const val HTTPS_URL = "https://profile.example/"
    }

    /**
     * Takes the URL of an uploaded avatar (app.tasks.ResultCallbackDispatcher's upload, through
     * CardUploadCallback) and saves the card with it, as upload() does; no URL changes nothing.
     */
    class CardUploadCallback(private val fragment: CardFragment) : (String?) -> Unit {
        /**
         * A null URL is ignored; otherwise it goes to onAvatarUploaded, which still needs a loaded
         * card to save anything.
         */
        override fun invoke(url: String?) {
            url?.let { fragment.onAvatarUploaded(it) }
        }
    }
}
