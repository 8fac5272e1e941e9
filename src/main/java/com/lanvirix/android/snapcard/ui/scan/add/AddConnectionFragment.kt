/*
 * Shows a form for adding a contact and saves it through the view model. The "connection_type"
 * argument picks the layout: manual entry hides the card image views, while the paper-card path
 * decodes the host activity's image and runs ML Kit text recognition on it, handing the result to
 * SubmitTextContentAction. The avatar flow goes through pickImage, which either opens the
 * permission screen or the system photo picker, and AvatarTarget stores a cached copy of a loaded
 * image in avatarUri. Click and result handlers are separate action classes that get this
 * fragment, and createConnection builds the ConnectionRequest from the form fields.
 */
package com.lanvirix.android.snapcard.ui.scan.add

import app.ui.addconnection.ClickDelegateAction
import app.ui.addconnection.CloseActivityClickAction
import app.ui.addconnection.EditFocusBackgroundListener
import app.ui.addconnection.HiltAddConnectionFragment
import app.ui.addconnection.PermissionExtraBundleAction as PermissionAction
import app.ui.addconnection.RepeatClickDelegateAction
import app.ui.addconnection.ShowDialogClickAction
import app.ui.addconnection.SubmitConnectionClickAction
import app.ui.addconnection.SubmitTextContentAction
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.BaseViewModel
import app.events.DelayedActivityHandler
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentAddConnectionBinding
import com.lanvirix.android.snapcard.ui.permission.RequestPermissionActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import app.binding.viewBinding
import app.image.ResourceListener as ImageLoadCallback
import kotlinx.coroutines.flow.launchIn
import app.callbacks2.CallbackDispatcher as PickImageLauncher
import app.tasks.ListenerAdapter
import app.ui.addconnection.PermissionExtraBundleAction
import app.model.Image2 as Image
import app.card.request.ConnectionRequest
import app.ui.util.saveBitmapToCache
import app.ui.util.setGone
import app.ui.util.hideKeyboardInSubviews
import app.ui.util.hideSoftKeyboard
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.toFlagEmoji
import java.util.Locale

class AddConnectionFragment : HiltAddConnectionFragment() {

    companion object

    /**
     * Written by AvatarTarget with the cache result; it becomes null again when a loaded drawable
     * cannot be turned into a bitmap.
     */
    var avatarUri: Uri? = null
    val binding by viewBinding(FragmentAddConnectionBinding::bind)

    val addConnectionViewModel: AddConnectionViewModel by viewModels()


    /**
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the fragment reaches STARTED; the picker reports a null Uri when the user backs out.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        PickImageLauncher(this, 4) as ActivityResultCallback<Uri?>
    )

    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        app.tasks.ViewListenerAdapter(this, 6) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Used by pickImage to open the permission screen when storage access is missing.
     */
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DelayedActivityHandler(5, this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Receives the drawable for the avatar and converts it to a cached file.
     */
    class AvatarTarget(val fragment: AddConnectionFragment) : ImageLoadCallback<Drawable> {
        override fun onResourceReady(resource: Drawable) {
            val bitmap = resource.toBitmapOrNull()
            // toBitmapOrNull returns null for drawables without a usable size, and the safe call
            // then stores null.
            fragment.avatarUri = bitmap?.saveBitmapToCache(fragment.requireContext(), 80)
        }

        override fun onLoadCleared() {
            // Nothing to release
        }
    }

    /**
     * Hands the base class the same instance that viewModels() scopes to this fragment.
     */
    override fun getViewModelOwner(): BaseViewModel = addConnectionViewModel

    fun pickImage() {
        activity?.hideSoftKeyboard(binding.root)
        // Writing to shared storage needs the permission up to Android 12
        if (Build.VERSION.SDK_INT <= 31 &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // In this branch the picker is not opened here; the permission activity's result goes
            // to the handler registered on storagePermissionLauncher.
            storagePermissionLauncher.launchActivityForResultSlideUp(
                requireActivity(), RequestPermissionActivity::class.java, PermissionAction
            )
        } else {
            // An empty PickVisualMediaRequest uses the contract's default media type, images and
            // video.
            pickImageLauncher.launch(PickVisualMediaRequest())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt gives 0 for a missing key, so that case matches the type with ordinal 0;
        // with no arguments the value is null and neither branch runs, leaving every view visible.
        val addConnectionType = arguments?.getInt("connection_type")

        when (addConnectionType) {
            // Manual entry has no card image, so the analysis group and all image views are
            // removed.
            ConnectionActivity.ConnectionType.AddManually.ordinal -> {
                binding.tvTitle.text = resources.getText(R.string.add_contact_title)
                binding.groupAnalyze.setGone()
                binding.viewImage.setGone()
                binding.tvImage.setGone()
                binding.imgCard.setGone()
            }
            ConnectionActivity.ConnectionType.PaperCard.ordinal -> {
                binding.tvTitle.text = resources.getText(R.string.scan_paper_card_title)
                // On API 28 and later a missing ConnectionActivity or uri yields a null bitmap,
                // which hides the analysis group below.
                val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= 28) {
                    (activity as? ConnectionActivity)?.uri?.let {
                        val source = ImageDecoder.createSource(requireContext().contentResolver, it)
                        if (source != null) ImageDecoder.decodeBitmap(source) else null
                    }
                } else {
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, (activity as? ConnectionActivity)?.uri)
                }

                if (bitmap != null) {
                    // ImageDecoder gives a hardware bitmap, whose pixels text recognition can't
                    // read, so it gets a software copy.
                    val bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                    // The rotation of 0 treats the bitmap as upright. Recognition runs
                    // asynchronously; a failure is only printed, so the analysis group stays
                    // visible.
                    TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(bitmap, 0))
                        .addOnSuccessListener(SubmitTextContentAction(this)).addOnFailureListener { exception ->
                            exception.printStackTrace()
                        }
                } else {
                    // Without a bitmap there is nothing to analyze.
                    binding.groupAnalyze.setGone()
                }
            }
        }

        activity?.hideKeyboardInSubviews(binding.scrollView)

        binding.edtName.hint = getString(R.string.hint_name)
        binding.edtJobTitle.hint = getString(R.string.hint_job_title)
        binding.edtCompany.hint = getString(R.string.hint_company)
        binding.edtEmail.hint = getString(R.string.hint_email)
        binding.edtPhone.hint = getString(R.string.hint_phone_number)
        binding.edtWebsite.hint = getString(R.string.hint_website)
        binding.edtNote.hint = getString(R.string.hint_note)


        // For manual entry imgCard is already gone, so this load has no visible effect.
        Glide.with(this).load((activity as? ConnectionActivity)?.uri).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgCard)

        val countryCode = Locale.getDefault().country
        // Takes the first entry containing the locale's country code and drops its last three
        // characters; if an entry were "+84 VN", the result would be "+84". With no match the dial
        // code is "". An empty country string matches the first entry, because every string
        // contains "".
        var dialCode = resources.getStringArray(R.array.country_codes).find { it.contains(countryCode) }?.let { it.substring(0, it.length - 3) } ?: ""

        // createConnection later reads this whole text back as the phone prefix.
        binding.tvCodeNumber.text = getString(R.string.prefix_country_code, countryCode.toFlagEmoji(), dialCode)

        // Debounced listeners ignore rapid repeat taps, so a double tap on save does not submit
        // twice.
        binding.imgClose.setOnDebouncedClickListener(CloseActivityClickAction(this))

        binding.tvSave.setOnDebouncedClickListener(SubmitConnectionClickAction(this))

        binding.imgAvatar.setOnDebouncedClickListener(ClickDelegateAction(this))

        binding.imgEditAvatar.setOnDebouncedClickListener(RepeatClickDelegateAction(this))

        binding.tvCodeNumber.setOnDebouncedClickListener(ShowDialogClickAction(this))

        // The listener gets the binding rather than the fragment, so it can change views directly.
        binding.edtPhone.setOnFocusChangeListener(EditFocusBackgroundListener(binding))

        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // re-added when it is recreated.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_SELECT_COUNTRY", viewLifecycleOwner,
            ListenerAdapter(this, 5)
        )
    }

    /**
     * Both image URLs are optional; each becomes an Image only when non-null.
     */
    fun createConnection(photoUrl: String?, eventImageUrl: String?) {
        val slotBinding = binding
        val slotViewModel = addConnectionViewModel

        // Empty fields are sent as empty strings. The phone is the code text without a leading
        // "+", wrapped as "(+…)" and followed by the number: "+84" and "912345678" give
        // "(+84)912345678".
        val connection = ConnectionRequest(
            name = slotBinding.edtName.text.toString(),
            jobTitle = slotBinding.edtJobTitle.text.toString(),
            company = slotBinding.edtCompany.text.toString(),
            email = slotBinding.edtEmail.text.toString(),
            phone = "(+${slotBinding.tvCodeNumber.text.toString().removePrefix("+")})" + slotBinding.edtPhone.text,
            website = slotBinding.edtWebsite.text.toString(),
            note = slotBinding.edtNote.text.toString(),
            photoUrl?.let { Image(it) },
            eventImageUrl?.let { Image(it) },
        )

        // The flow is collected in the view's lifecycle scope, so leaving the screen cancels a
        // pending request. On success the activity is marked as changed before it closes; on error
        // the message is shown in a snackbar.
        slotViewModel.createConnection(connection).onSuccess {
            (activity as? ConnectionActivity)?.hasChanges = true
            // Goes through the dispatcher so that any registered back callbacks run before the
            // activity closes.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }.onError { showSnackbar(slotBinding.root, it.message) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
