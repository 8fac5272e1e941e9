/*
 * Shows the sharing screen for one card. It fetches that card and the user's card list from the
 * network repository, draws a QR code for the card's link in the card's colors with a logo in the
 * middle, and fills in the name, job and link text. Taps on either action list reach
 * handleShareAction as ShareAction ordinals, which can send text, open the QR customising screen
 * or the paywall, save the rendered QR view to the gallery, or start the wallet flow. The
 * companion functions take the fragment as a parameter and read its views, view model and tracker,
 * so the shared text is whatever updateCardViews last wrote. A "request_changed" fragment result
 * fetches the card again, which reruns updateCardViews.
 */
package com.lanvirix.android.snapcard.ui.card.share

import app.analytics.FeatureTag as PaywallSource
import app.analytics.ShareAction as ShareEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentShareCardBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.base.BaseFragment
import com.lanvirix.android.snapcard.ui.paywall.PaywallManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.config.ConfigKey
import app.card.share.CustomizeQrCodeFragment as CustomizeQrFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.replaceFragment
import ext.applyFontForDynamicLink
import app.ui.util.toPx
import app.ui.util.generateQrCode
import app.ui.util.setGone
import app.ui.util.hideSoftKeyboard
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.showCustomSnackbar
import app.ui.util.setVisible
import ext.withBackground
import kotlinx.coroutines.flow.launchIn
import app.ui.util.withLoading
import app.ui.util.withErrorHandling
import app.model.Card
import app.model.ShareOption as ShareAction
import permission.Permission
import permission.PermissionRequester
import app.cardshare.ui.ActionShareAdapter as ShareActionAdapter
import app.binding.viewBinding
import app.ui.PayAvailabilityChecker
import app.cardshare.ui.AddCardToWalletCoroutine
import app.cardshare.ui.HiltShareCardFragment
import com.lanvirix.android.snapcard.ui.paywall.PaywallState
import java.io.IOException
import java.lang.ref.WeakReference

@AndroidEntryPoint
class ShareCardFragment : HiltShareCardFragment() {

    companion object {
        /**
         * JvmStatic also exposes this as a static method on the class, so code outside Kotlin can
         * call it with the fragment passed in explicitly.
         */
        @JvmStatic
        fun handleShareAction(f: ShareCardFragment, viewType: Int) {
            // The message is built from the text already shown in tvJob and tvLink, not from the
            // card model, so it matches what the user sees on screen.
            val message = f.getString(
                R.string.content_share,
                f.binding.tvJob.text.toString(),
                f.binding.tvLink.text.toString(),
            )
            // viewType is matched against ShareAction ordinals, which is how the adapters report a
            // tap. A value that matches no branch does nothing.
            when(viewType) {
                ShareAction.EMAIL.ordinal -> {
                    // Tracking uses a safe call, so a null eventTracker skips tracking but still
                    // runs the share.
                    f.eventTracker?.track(ShareEvent.SEND_EMAIL.condition)
                    val email = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_TEXT, message)
                    }

                    // If no app can handle the mailto intent, startActivity throws and the catch
                    // ends the tap without any message to the user.
                    try {
                        f.startActivity(email)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                ShareAction.TEXT.ordinal -> {
                    f.eventTracker?.track(ShareEvent.SEND_VIA_TEXT.condition)
                    // SENDTO with an "smsto:" scheme targets messaging apps only, and the body
                    // goes in the "sms_body" extra rather than EXTRA_TEXT.
                    val sms = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("smsto:")
                        putExtra("sms_body", message)
                    }

                    try {
                        f.startActivity(sms)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                ShareAction.ANOTHER_WAY.ordinal -> {
                    f.eventTracker?.track(ShareEvent.SEND_OTHER_APP.condition);
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, message)
                        // NEW_TASK starts the receiving app in its own task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    try {
                        f.startActivity(shareIntent)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                ShareAction.CUSTOMIZE_QR_CODE.ordinal -> {
                    // Boolean is requested as the object type, so the value can be null. Null is
                    // not equal to false, so a missing value takes the else branch and opens the
                    // customiser.
                    val isFreeUseFeatureQrCode =
                        f.remoteConfig
                            ?.getValue(
                                ConfigKey.FREE_CUSTOM_QR_CODE,
                                Boolean::class.javaObjectType,
                            )
                    // The paywall is shown only when both values are false. For example, a config
                    // value of false with a PaywallState whose enabled is true opens the
                    // customiser, and a null PaywallState instance also opens it.
                    if (isFreeUseFeatureQrCode == false && PaywallState.Companion.getInstance()?.enabled?.not() == true) {
                        // The purchase callback is empty, so nothing happens on this screen after
                        // requestPurchased returns.
                        f.paywallController?.run {
                            requestPurchased(
                                PaywallSource.CUSTOM_QR_CODE,
                            ) { }
                        }
                    } else {
                        // The keyboard is hidden first, so it does not stay open over the new
                        // fragment.
                        f.activity?.hideSoftKeyboard(f.binding.root)
                        (f.activity as? BaseActivity)?.run {
                            val args = Bundle()
                            // The customiser gets the same "card_id" key this fragment reads in
                            // onViewCreated.
                            args.putString("card_id", f.cardId)
                            val fragment = CustomizeQrFragment().apply {
                                arguments = args
                            }

                            // Added to the back stack, so Back returns to this screen. The
                            // customiser can then post "request_changed" to trigger the refetch.
                            replaceFragment(
                                containerId = R.id.frContainer,
                                fragment = fragment,
                                addToBackStack = true,
                                t = {},
                            )
                        }
                    }
                }
                ShareAction.SAVE_QR_TO_PHOTO.ordinal -> {
                    f.eventTracker?.track(ShareEvent.SAVE_QR_CODE.condition)
                    // API 33 and up saves here. On API 32 and below the tap asks for storage
                    // permission, and ShareImageSaveHandler saves the image once it is granted.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        f.permissionRequester.addPermission(Permission.Kind.STORAGE)
                        @Suppress("UNCHECKED_CAST")
                        f.permissionRequester.request(app.cardshare.ui.ShareImageSaveHandler(f) as (Boolean) -> Unit)
                    } else {
                        // captureQrBitmap returns null when the view cannot be drawn, for example
                        // before layout when its size is zero, and then nothing is saved.
                        f.captureQrBitmap()?.run {
                            val context = f.requireContext()
                            val onSaveSuccess: () -> Unit = {}
                            // The file name is the current time in milliseconds, so two saves in
                            // the same millisecond get the same display name.
                            val photoFilename = "${System.currentTimeMillis()}.jpg"
                            val values = ContentValues().apply {
                                put(MediaStore.Images.Media.DISPLAY_NAME, photoFilename)
                                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                // RELATIVE_PATH is only available on API 29 and up, and this
                                // branch runs only on API 33 and up.
                                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                            }

                            val contentResolver = context.contentResolver
                            var uri: Uri? = null
                            try {
                                // A null Uri from insert is turned into an IOException, so one
                                // catch handles every failure.
                                uri = contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values,
                                ) ?: throw IOException("Failed to create new MediaStore record.")

                                contentResolver.openOutputStream(uri)
                                    ?.use {
                                        // JPEG at quality 95. compress returns false instead of
                                        // throwing, so the false result is turned into an
                                        // exception here.
                                        if (!compress(Bitmap.CompressFormat.JPEG, 95, it))
                                            throw IOException("Failed to save bitmap.")
                                    } ?: throw IOException("Failed to open output stream.")

                                onSaveSuccess.invoke()
                            } catch (e: IOException) {
                                // Remove the half-written MediaStore entry before rethrowing
                                if (uri != null) {
                                    contentResolver.delete(uri, null, null)
                                }
                                throw e
                            }
                        }
                    }
                }
                ShareAction.ADD_CARD_TO_WALLET.ordinal -> {
                    f.eventTracker?.track(ShareEvent.ADD_TO_WALLET.condition)
                    // No cardId means no request and no feedback. Only the tracking event above
                    // fires.
                    f.cardId?.run {
                        val viewModel = f.viewModel
                        val networkRepository = viewModel.networkRepository
                        // The flow is collected in the view's lifecycle scope, so it is cancelled
                        // when the view is destroyed. On success, the response goes to
                        // AddCardToWalletCoroutine with this fragment.
                        networkRepository.addCardToGoogleWallet(this)
                            .withErrorHandling(viewModel)
                            .withLoading(viewModel)
                            .onSuccess { AddCardToWalletCoroutine(it, f).addCardToWallet() }
                            .onError { t ->
                                f.showError(f.binding.viewRoot, t.message)
                            }
                            .launchIn(f.viewLifecycleOwner.lifecycleScope)
                    }
                }
                // This option only records the analytics event.
                ShareAction.ADD_QR_TO_HOME_SCREEN.ordinal -> {
                    f.eventTracker?.track(ShareEvent.ADD_QR_TO_HOME_SCREEN.condition)
                }
            }
        }

        fun copyLinkToClipboard(f: ShareCardFragment) {
            f.eventTracker?.track(ShareEvent.COPY_LINK.condition)
            // "Profile URL" is the clip label. The copied text is tvLink's current text.
            val clipData = ClipData.newPlainText(
                "Profile URL",
                f.binding.tvLink.text.toString()
            )
            // A safe cast and a safe call mean a missing clipboard service skips the copy quietly.
            val clipboard =
                f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(clipData)

            // Android 13+ shows its own confirmation for clipboard copies
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                f.binding.viewRoot.showCustomSnackbar(R.string.message_link_copied)
            }
        }
    }

    /**
     * The binding is resolved through the viewBinding delegate from the fragment's view, so it is
     * only usable while that view exists.
     */
    private val binding: FragmentShareCardBinding
            by viewBinding(FragmentShareCardBinding::bind)
    val viewModel: ShareCardViewModel by viewModels()
    /**
     * The requester holds the fragment through a WeakReference, so it does not keep the fragment
     * alive.
     */
    private val permissionRequester = PermissionRequester(WeakReference(this), null)
    override fun getViewModelOwner(): BaseViewModel =
        viewModel

    /**
     * JvmField exposes these as plain fields to code outside Kotlin. cardId is filled from
     * arguments in onViewCreated, and card and cards are filled by the two network requests.
     */
    @JvmField var cardId: String? = null
    @JvmField
    var card: Card? = null
    @JvmField var cards: List<Card>? = null

    /** The screen's views, for the share handlers outside this class. */
    @JvmName("getShareBinding")
    fun getBinding(): FragmentShareCardBinding = binding

    /**
     * Member shortcut that passes this fragment to the companion function of the same name.
     */
    fun copyLinkToClipboard() = copyLinkToClipboard(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 999 counts. It sets both flags on the hosting
        // ShareCardActivity, and it does nothing if the host is another activity.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            (activity as? ShareCardActivity)?.shouldSetResult = true

            (activity as? ShareCardActivity)?.addToWallet = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before requestCardById below. A missing argument leaves cardId null, and that
        // request then returns at once.
        cardId = arguments?.getString("card_id")
        binding.run {
            imgClose.setOnDebouncedClickListener { activity?.finish() }

            tvLink.setOnDebouncedClickListener { copyLinkToClipboard(this@ShareCardFragment) }

            imgCopy.setOnDebouncedClickListener { copyLinkToClipboard(this@ShareCardFragment) }

            tvSharingCard.setOnDebouncedClickListener {
                // The "sharing card" label works the same as the customise QR action, including
                // the paywall check.
                handleShareAction(
                    this@ShareCardFragment,
                    ShareAction.CUSTOMIZE_QR_CODE.ordinal
                )
            }
        }

        parentFragmentManager.run {
            // Any "request_changed" result (the QR code was customised) fetches the card again
            // and redraws it.
            setFragmentResultListener("request_changed", viewLifecycleOwner) { _, _ ->
                requestCardById()
            }
        }

        // API
        requestCardById()
        // The user's card list is stored in cards and nothing is redrawn. Errors are shown in a
        // snackbar-style message on viewRoot.
        requestCards()

        // The availability check runs with an empty callback, so this screen does not wait for or
        // use its result.
        PayAvailabilityChecker.instance(requireActivity())?.checkPayAvailability { }

        // ADAPTER
        binding.recyclerViewFirstAction
            .adapter = ShareActionAdapter(items = viewModel.shareOptions).apply {
            // The adapter passes the tapped item's value straight through as viewType.
            onItemClick = {
                handleShareAction(this@ShareCardFragment, it)
            }
        }

        binding.recyclerViewSecondAction
            .adapter = ShareActionAdapter(items = viewModel.qrActions).apply {
            onItemClick = {
                try {
                    // Only this second list wraps the call. An IOException from a first-list tap
                    // is not caught here.
                    handleShareAction(this@ShareCardFragment, it)
                } catch (e: IOException) {
                    // A failed save to the gallery is rethrown by handleShareAction and shown here.
                    showError(binding.viewRoot, e.message)
                }
            }
        }
    }

    /**
     * The dialog flag is set to true before the request and back to false on both success and
     * error. Collection uses the fragment's lifecycleScope, while requestCards uses the view's.
     */
    fun requestCardById() {
        val id = this.cardId ?: return

        (activity as? BaseActivity)?.setRatingDialogVisible(true)
        val viewModel = viewModel
        viewModel.networkRepository
            .getCardDetail(id, viewModel.localRepository.getUserId())
            .withErrorHandling(viewModel)
            .onSuccess { response ->
                (activity as? BaseActivity)?.setRatingDialogVisible(false)
                // The card is stored before the redraw, because updateCardViews reads it through
                // the card field.
                this@ShareCardFragment.card = response.data
                updateCardViews()
            }
            .onError { t ->
                (activity as? BaseActivity)?.setRatingDialogVisible(false)
                t.message
                showError(binding.viewRoot, t.message)
            }
            .launchIn(lifecycleScope)
    }

    fun requestCards() {
        val viewModel = viewModel

        viewModel
            .networkRepository
            .getCardsBelongUser(viewModel.localRepository.getUserId())
            .withErrorHandling(viewModel)
            .onSuccess { response ->
                this@ShareCardFragment.cards = response.data
            }
            .onError { t ->
                showError(binding.viewRoot, t.message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @SuppressLint("CheckResult")
    private fun loadQrCodeBitmap(callback: (Bitmap?) -> Unit) {
        // With no QR photo, the bundled logo is turned into a 100dp square bitmap and returned at
        // once. Otherwise Glide loads the photo at the same 100dp size and calls back when it is
        // ready.
        when (card?.qrPhoto?.src) {
            null -> {
                val logo = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_logo_qr_code,
                )
                val bitmap =
                    logo?.toBitmap(100.toPx, 100.toPx)

                callback.invoke(bitmap)
            }
            else -> {
                // Glide.with(this) ties the load to this fragment's lifecycle, so the request is
                // cleared when the fragment is.
                Glide.with(this)
                    .asBitmap()
                    .load(card?.qrPhoto?.src)
                    .apply(
                        RequestOptions()
                            .override(
                                100.toPx,
                                100.toPx,
                            )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            (activity as? BaseActivity)?.setRatingDialogVisible(false)
                            callback.invoke(resource)
                        }

                        // The callback is not invoked on failure, so the QR image keeps what it
                        // showed before.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            (activity as? BaseActivity)?.setRatingDialogVisible(false)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            (activity as? BaseActivity)?.setRatingDialogVisible(true)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            (activity as? BaseActivity)?.setRatingDialogVisible(false)
                        }
                    })
            }
        }
    }

    /**
     * Draws viewQRCode at its current size into an ARGB_8888 bitmap. Any exception, such as the
     * one createBitmap throws for a zero width or height, gives null.
     */
    fun captureQrBitmap(): Bitmap? {
        return try {
            val viewQr = binding.viewQRCode
            val returnedBitmap = Bitmap.createBitmap(
                viewQr.width,
                viewQr.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(returnedBitmap)
            viewQr.draw(canvas)

            return returnedBitmap
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Redraws every card view from the card field. Any exception inside, such as a color string
     * that parseColor rejects, is dropped by the catch and leaves the views as they were.
     */
    @SuppressLint("SetTextI18n")
    fun updateCardViews() {
        try {
            val displayMetrics = DisplayMetrics()
            activity?.run {
                windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            }

            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            // The QR size is the shorter side of the screen. For example, 1080 by 2400 gives 1080,
            // and the same screen in landscape also gives 1080.
            val dimens = if (width > height) {
                height
            } else {
                width
            }
            // Stored color strings go through Color.parseColor. A null color falls back to the
            // neutral resource colors.
            val qrColor = card?.qrColor?.run(Color::parseColor)
                ?: ContextCompat.getColor(requireContext(), R.color.colorNeutral2)
            val qrBackground = card?.qrBackground?.run(Color::parseColor)
                ?: ContextCompat.getColor(requireContext(), R.color.colorNeutral7)

            binding.run {
                // The callback may run later, after the Glide load. The logo is placed on the QR
                // background color and then used as the overlay of a code that encodes a fixed
                // prefix plus the card's uri.
                loadQrCodeBitmap { logo ->
                    val listColor = logo?.withBackground(qrBackground)
                    val bitmap = ("https://link.example/" + (card?.uri ?: "")).generateQrCode(
                        size = dimens,
                        overlayIcon = listColor,
                        color = qrColor,
                        backgroundColor = qrBackground
                    )
                    // The disk cache is off, so each newly generated bitmap is shown as generated
                    // and not written to the disk cache.
                    Glide.with(requireContext())
                        .load(bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgQRCode)
                }

                // Both fields present gives the formatted title-at-company string. Only a title
                // gives the bare title, and no title gives "Job Title", even when a company is
                // set.
                val job = if (card?.jobTitle != null && card?.companyName != null) {
                    getString(
                        R.string.card_job_desc_at,
                        card?.jobTitle ?: "",
                        card?.companyName ?: ""
                    )
                } else {
                    card?.jobTitle ?: "Job Title"
                }
                // Name falls back to a fixed sample name when the card or its profile name is
                // null.
                val name = card?.profileName ?: "Alex Sample"
                tvName.text = name
                tvUsername.text = card?.uri ?: ""
                tvJob.text = job
                // The link text and its font both use the card's uri, or an empty string when
                // there is none.
                tvLink.text = getString(R.string.card_profile_url, card?.uri ?: "")
                tvLink.applyFontForDynamicLink(card?.uri ?: "")

                // Only an explicit true hides the job line. False or null shows it.
                if (card?.hideJobInformationEnabled == true) {
                    tvJob.setGone()
                } else {
                    tvJob.setVisible()
                }

                // The card's own name is used if present, otherwise the app name, inside the
                // sharing_card string.
                val appName = card?.name
                    ?: getString(
                        R.string.app_name
                    )
                tvSharingCard.text = getString(R.string.sharing_card, appName)
            }
        } catch (_: Exception) {
        }
    }
}
