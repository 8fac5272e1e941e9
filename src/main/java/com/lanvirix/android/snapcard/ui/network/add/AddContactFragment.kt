/*
 * Runs the screen for finding a contact by user name, phone number or email, and for starting a QR
 * scan or manual entry. onViewCreated builds three search tabs, starts a fetch of the current
 * user's card, derives a country prefix label, and hands the fields, buttons and fragment results
 * to separate handler objects, most of which receive this fragment. The companion's extension
 * functions are used on a live fragment to open the invite and connect dialogs or to look up a
 * user by id, reading the shared binding and viewModel. loadQrCodeImage turns an optional image
 * URL into a bitmap for a caller's callback.
 */
package com.lanvirix.android.snapcard.ui.network.add

import app.addcontact.card.ButtonEnableTrimWatcher
import app.addcontact.card.ButtonEnableWatcher
import app.addcontact.card.ButtonToggleWatcher
import addcontact.CardAddContent
import app.addcontact.card.CurrentCardBinder
import app.addcontact.card.CurrentCardErrorHandler
import app.addcontact.card.DismissDialogHandler
import text.ApiException
import app.addcontact.card.OpenConnectionClickHandler
import app.addcontact.card.ScanOrPermissionClickHandler
import app.addcontact.card.SearchButtonClickHandler
import app.addcontact.card.ShowDialogClickHandler
import app.addcontact.card.TabSwitchVisibilityHandler
import addcontact.UserFoundHandler
import addcontact.UserSearchErrorHandler
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks4.ContactActionListener
import app.callbacks4.CountryPrefixListener
import app.card.change.CardChangeStatusLiveData
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentAddContactBinding
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ui.connect.card.ConnectCardDialogFragment
import app.binding.viewBinding
import app.dialog.MessageDialog
import app.ui.util.toPx
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnTabSelectedListener
import app.ui.util.toFlagEmoji
import app.ui.util.withErrorHandling
import app.ui.util.withLoading
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener
import app.card.fragment.PreviewFragment
import resultcallbacks.AddManuallyResultCallback
import results.ScanQrCodeResultCallback
import app.ui.sheet.BaseViewModel

/**
 * Screen for searching, scanning or manually adding a contact, with its activity-result launchers
 * registered as properties.
 */
class AddContactFragment : CardAddContent() {

    val binding by viewBinding(FragmentAddContactBinding::bind)

    val viewModel: AddConnectViewModel by viewModels()

    /**
     * Launchers are registered as property initializers, so registration happens during
     * construction, before the fragment reaches STARTED as AndroidX requires. Any result, whatever
     * its result code, waits 100 ms and then performs a back press to leave the screen.
     */
    val addConnectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            lifecycleScope.launch {
                delay(100L)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

    /**
     * Results from the scanner activity go to ScanQrCodeResultCallback, which receives this
     * fragment.
     */
    val scanQrCodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScanQrCodeResultCallback(this)
    )

    /**
     * Results from the manual-entry activity go to AddManuallyResultCallback, which receives this
     * fragment.
     */
    val addManuallyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AddManuallyResultCallback(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tabLayoutTypeSearch.apply {

                // Tab order matters: showInviteDialog maps position 0 to user name and 1 to phone
                // number; every other position is treated as email.
                addTab(newTab().apply {
                    text = getString(R.string.user_name)
                })
                addTab(newTab().apply {
                    text = getString(R.string.phone_number)
                })
                addTab(newTab().apply {
                    text = getString(R.string.email)
                })
                setOnTabSelectedListener(TabSwitchVisibilityHandler(binding))
            }

            // The search button starts disabled; the text watchers below are what can turn it on.
            imgSearch.isEnabled = false

            viewModel.apply {
                // The card id is the first element of the current pair, with an empty fallback
                // when there is no pair.
                val cardId = CardChangeStatusLiveData.get().getCurrentPair()?.first ?: ""
                // The flow gets loading and error handling from the view model, then the success
                // and error handlers. It is collected in the view lifecycle scope, so the
                // collection is cancelled when the view is destroyed.
                repository.fetchCurrentUser(cardId, localRepository.getUserId())
                    .withLoading(this)
                    .withErrorHandling(this)
                    .onSuccess(CurrentCardBinder(this@AddContactFragment, null) as suspend (Any?) -> Unit)
                    .onError(CurrentCardErrorHandler(this@AddContactFragment, null) as suspend (ApiException) -> Unit)
                    .launchIn(viewLifecycleOwner.lifecycleScope)

            }


            // Set the country code and flag
            val countryCode = Locale.getDefault().country
            // Each array entry is matched by plain substring containment, so the first entry that
            // contains the two-letter code anywhere is chosen.
            val countryCodesWithFlags = resources.getStringArray(R.array.country_codes)

            // Try to find a matching country code
            val countryCodeWithFlagEmoji =
                countryCodesWithFlags.find { countryCode in it }

            // The last three characters of the matched entry are dropped; for a 10-character entry
            // the first 7 remain. With no match the name is empty.
            val countryName: String =
                countryCodeWithFlagEmoji?.substring(0, countryCodeWithFlagEmoji.length - 3) ?: ""

            // The label is built from the flag emoji of the locale's country code and the derived
            // name.
            binding.tvCodeNumber.text =
                getString(R.string.prefix_country_code, countryCode.toFlagEmoji(), countryName)
            // Close Fragment
            imgBack.setOnDebouncedClickListener {
                // The handler is invoked directly with the clicked view.
                DismissDialogHandler(this@AddContactFragment)(it)
            }


            // Each search field gets its own watcher type, one per tab's input.
            edtSearchUser.addTextChangedListener(ButtonEnableWatcher(binding))
            edtSearchMail.addTextChangedListener(ButtonEnableTrimWatcher(binding))
            edtSearchPhone.addTextChangedListener(ButtonToggleWatcher(binding))

            // Uses an explicit 100 ms debounce instead of the extension used on the other views.
            imgSearch.setOnClickListener(
                DebouncedClickListener(100L, SearchButtonClickHandler(this@AddContactFragment))
            )
            tvCodeNumber.setOnDebouncedClickListener(ShowDialogClickHandler(this@AddContactFragment))

            viewScanQRCode.setOnDebouncedClickListener(
                ScanOrPermissionClickHandler(
                    this@AddContactFragment
                )
            )

            viewAddManually.setOnDebouncedClickListener(
                OpenConnectionClickHandler(
                    this@AddContactFragment
                )
            )

            activity?.let { hideKeyboardOnTouch(it, scrollView) }

            // Both result listeners are bound to viewLifecycleOwner, so they are removed with the
            // view; the request keys must match the strings the sending fragments use.
            parentFragmentManager.setFragmentResultListener(
                "REQUEST_SELECT_COUNTRY",
                viewLifecycleOwner, CountryPrefixListener(binding, this@AddContactFragment)
            )

            parentFragmentManager.setFragmentResultListener(
                "request_message_dialog",
                viewLifecycleOwner, ContactActionListener(binding, this@AddContactFragment, 0)
            )

            activity?.let { hideKeyboardOnTouch(it, scrollView) }
        }
    }

    companion object {

        /**
         * TAG is a fixed string equal to the class's simple name.
         */
        const val TAG = "AddContactFragment"

        /**
         * Builds the invite title from the active tab's input. For the phone tab, any leading "+"
         * is stripped from the prefix label before one is added back; a label "+33" and number
         * "612" give "+33612", and so does a label "33".
         */
        @JvmStatic
        fun AddContactFragment.showInviteDialog() {
           val title = when (binding.tabLayoutTypeSearch.selectedTabPosition) {
                0 -> {
                    getString(
                        R.string.invite_someone,
                        binding.edtSearchUser.text.toString()
                    )
                }

                1 -> {
                    getString(
                        R.string.invite_someone,
                        "+" + binding.tvCodeNumber.text.toString().removePrefix("+") + binding.edtSearchPhone.text
                    )
                }

                else -> {
                    getString(
                        R.string.invite_someone,
                        binding.edtSearchMail.text.toString()
                    )
                }
            }
            // Selects the input with the same tab rule as the title, this time formatting it into
            // the description string.
            val message =  when (binding.tabLayoutTypeSearch.selectedTabPosition) {
                0 -> {
                    getString(
                        R.string.invite_description,
                        binding.edtSearchUser.text.toString()
                    )
                }

                1 -> {
                    getString(
                        R.string.invite_description,
                        "+" + binding.tvCodeNumber.text.toString().removePrefix("+") + binding.edtSearchPhone.text
                    )
                }

                else -> {
                    getString(
                        R.string.invite_description,
                        binding.edtSearchMail.text.toString()
                    )
                }
            }

            // The dialog type is passed as the enum ordinal, and the dialog is shown with the
            // MessageDialog class's simple name as its tag.
            MessageDialog.createWithArgs(
                title = title,
                subTitle = message,
                type = MessageDialog.DialogType.CONFIRM_DIALOG.ordinal,
                positiveButtonText = getString(R.string.invite)
            ).show(parentFragmentManager, MessageDialog::class.java.simpleName)


        }

        @JvmStatic
        fun AddContactFragment.showConnectDialog(uri: String, cardId: String) {
           // The connect dialog reads its target from the "uri" and "cardId" arguments.
           val dialog = ConnectCardDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("uri", uri)
                    putString("cardId", cardId)
                }
            }
            // The dialog is shown under PreviewFragment's class name as its fragment tag.
            dialog.show(
                this.parentFragmentManager,
                PreviewFragment::class.java.name
            )
        }

        /**
         * Each call starts a new collection in the view lifecycle scope; earlier collections are
         * not cancelled by a later call.
         */
        @JvmStatic
        fun AddContactFragment.observeAddConnection(userId: String) {
            val inviteUserStateFlow = with(viewModel) {
                repository.fetchUserById(userId)
                    .withLoading(this)
                    .withErrorHandling(this)
            }

            inviteUserStateFlow
                .onSuccess(UserFoundHandler(this))
                .onError(UserSearchErrorHandler(this))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Returns null rather than exposing a view model through this method.
     */
    override fun getBaseViewModel(): BaseViewModel? {
        return null
    }

    /**
     * Calls the callback only when a bitmap is available. A failed or cleared Glide load never
     * calls it. CheckResult is suppressed because the return value of into is not used.
     */
    @SuppressLint("CheckResult")
    fun loadQrCodeImage(imageUrl: String?, callbackQrCodeImageLoader: (Bitmap?) -> Unit) {
        if (imageUrl != null) {
            // Loads the image as a bitmap sized to 100 dp square in pixels.
            Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .apply(
                    RequestOptions()
                        .override(100.toPx, 100.toPx)
                )
                .into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    // Each Glide callback toggles setRatingDialogVisible, true only when the load
                    // starts. This applies only when the host activity is a BaseActivity.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                    ) {
                        (activity as? BaseActivity)?.setRatingDialogVisible(false)
                        callbackQrCodeImageLoader(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        (activity as? BaseActivity)?.setRatingDialogVisible(false)
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        (activity as? BaseActivity)?.setRatingDialogVisible(true)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        (activity as? BaseActivity)?.setRatingDialogVisible(false)
                    }
                }
                )
        } else {
            // Fallback to the default QR code logo
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_logo_qr_code)
            // The default logo is rasterized at the same 100 dp size. The callback receives null
            // if the drawable cannot be loaded.
            val bitmap = drawable?.toBitmap(100.toPx, 100.toPx)
            callbackQrCodeImageLoader(bitmap)

        }
    }



    /**
     * The step the scanner's OK result runs (app.tasks.ResultCallbackDispatcher, kind 4), as in
     * ScanQrCodeResultCallback: 100 ms later this screen is left.
     */
    class AddContactLauncherSuspend(
        private val fragment: AddContactFragment,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Suspends for 100 ms and then leaves via the back-press dispatcher, the same steps as the
         * addConnectionLauncher callback. It does nothing once the fragment has no activity.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            delay(100L)
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
