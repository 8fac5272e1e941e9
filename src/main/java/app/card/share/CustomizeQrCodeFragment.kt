/*
 * Lets the user customize a card's QR code (centre image, foreground and background colors, and a
 * job-info switch), with a live preview and a save button. When the view is created it loads the
 * card named by the "card_id" argument, binds it and renders the preview. Each later change
 * (picked or captured photo, color, switch) marks the host ShareCardActivity as having unsaved
 * changes and re-renders through updateQrPreview. The view model's qrSettings are shared state
 * that color picks change in place. Save sends the picked image's file path to the view model, and
 * the savedCard observer then signals "request_changed" to the parent and pops back.
 */
package app.card.share

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.viewBinding
import app.ui.util.colorToHex
import app.ui.util.toPx
import app.ui.util.generateQrCode
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.toCircleBitmap
import app.ui.util.saveBitmapToCache
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentCustomizeQrCodeBinding
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity
import com.lanvirix.android.snapcard.ui.card.share.custom.CustomizeQrCodeViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.flow.launchIn
import app.ui.sheet.BaseMvpFragment
import app.ui.sheet.BaseViewModel
import app.ui.UriPathUtils
import androidx.lifecycle.ViewModelProvider

class CustomizeQrCodeFragment : BaseMvpFragment(R.layout.fragment_customize_qr_code) {
    val binding by viewBinding(FragmentCustomizeQrCodeBinding::bind)
    val viewModel: CustomizeQrCodeViewModel by viewModels()

    override fun getViewModelOwner(): BaseViewModel = viewModel

    /** The view model (built with the repositories) comes from the host activity's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
    /**
     * Latest image chosen for the QR centre in this session. Once set, loadQrBitmap prefers it
     * over the stored photo, and save sends its resolved file path; null means nothing has been
     * picked yet.
     */
    var qrImageUri: Uri? = null


    /**
     * Opens the system content picker and, on a returned uri, acts the same as
     * photoPickerLauncher. A cancelled pick returns null and leaves the current image unchanged.
     */
    internal val cameraLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                qrImageUri = uri
                onPhotoSelected()
            }
        }
    internal val photoPickerLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                qrImageUri = uri
                onPhotoSelected()
            }
        }

    private val colorPickerLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                qrImageUri = uri
                onPhotoSelected()
            }
        }

    /**
     * A toast appears only when the result code is RESULT_OK and the "result" extra is true. A
     * missing extra reads as false, so no toast is shown.
     */
    internal val resultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getBooleanExtra("result", false)?.let { isSuccess ->
                    if (isSuccess) Toast.makeText(
                        requireContext(),
                        ContextCompat.getString(requireContext(), R.string.change_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    /** A photo taken with the camera (its preview bitmap, kept in the cache) becomes the QR centre. */
    val qrPhotoCaptureLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val bitmap = result.data?.extras?.get("data") as? Bitmap
        // Both RESULT_OK and a "data" bitmap extra are needed; if either is missing, the current
        // centre image stays as it is.
        if (result.resultCode == Activity.RESULT_OK && bitmap != null) {
            qrImageUri = bitmap.saveBitmapToCache(requireContext(), 100)
            onPhotoSelected()
        }
    }

    /** Back from the permission screen: the camera opens once its permission is granted. */
    val cameraPermissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        // Permission is checked again on return, whatever the result code, so the camera opens
        // whenever the permission is now held.
        if (app.ui.util.PermissionUtils.hasPermission(requireContext(), android.Manifest.permission.CAMERA)) {
            qrPhotoCaptureLauncher.launch(android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE))
        }
    }

    private var isReady = true

    /** The job-info switch's first change is the one the loaded card sets (see BindCardCoroutine). */
    var ready: Boolean
        get() = isReady
        set(value) {
            isReady = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            imgBack.setOnDebouncedClickListener {
                parentFragmentManager.popBackStack()
            }
            tvSave.setOnDebouncedClickListener {
                // With no picked image the view model gets null. With one, it gets the uri
                // resolved to a file path.
                viewModel.updateQrCode(qrImageUri?.let { UriPathUtils.getFilePath(requireContext(), it) })
            }
            btnSwitch.setOnCheckedChangeListener { _, isChecked ->
                JobInfoToggleListener(this@CustomizeQrCodeFragment).onCheckedChanged(btnSwitch, isChecked)
                (activity as? ShareCardActivity)?.hasUnsavedChanges = true
                // Runs after hasUnsavedChanges is set to true, so the save button becomes enabled.
                updateSaveButton()
                isReady = true
                // Switching off slides the name and job 260 px left and the username 260 px right.
                // Switching on returns all three to 0 over the same 300 ms. Both branches
                // re-render with isInitializing false, so the swatches refresh too.
                if (!isChecked) {
                    ViewCompat.animate(tvName).translationX(-260f).setInterpolator(LinearInterpolator()).setDuration(300)
                        .start()
                    ViewCompat.animate(tvUsername).translationX(260f).setInterpolator(LinearInterpolator())
                        .setDuration(300).start()
                    ViewCompat.animate(tvJob).translationX(-260f).setInterpolator(LinearInterpolator())
                        .setDuration(300).start()
                    updateQrPreview(false)
                } else {
                    ViewCompat.animate(tvName).translationX(0f).setInterpolator(LinearInterpolator()).setDuration(300)
                        .start()
                    ViewCompat.animate(tvUsername).translationX(0f).setInterpolator(LinearInterpolator()).setDuration(300)
                        .start()
                    ViewCompat.animate(tvJob).translationX(0f).setInterpolator(LinearInterpolator()).setDuration(300).start()
                    updateQrPreview(false)
                }
            }
            btnEditPhoto.setOnDebouncedClickListener { photoPickerLauncher.launch("image/*") }
            viewColorQRCode.setOnDebouncedClickListener {
                // The "#" prefix makes the picked hex code readable by Color.parseColor in
                // updateQrPreview. If qrSettings is null, the color is dropped, but the screen is
                // still marked unsaved and re-rendered.
                showColorPicker { color ->
                    viewModel.qrSettings?.qrColor = "#$color"
                    (activity as? ShareCardActivity)?.hasUnsavedChanges = true
                    updateQrPreview(false)
                }
            }

            viewColorBg.setOnDebouncedClickListener {
                showColorPicker { color ->
                    viewModel.qrSettings?.qrBackground = "#$color"
                    (activity as? ShareCardActivity)?.hasUnsavedChanges = true
                    updateQrPreview(false)
                }
            }
            // Without a "card_id" argument nothing is loaded. Load errors are ignored, and the
            // flow is collected in the view lifecycle scope, so collection stops with the view.
            arguments?.getString("card_id")?.let {
                viewModel.getQrCardDetail(it).onSuccess {
                    BindCardCoroutine(this@CustomizeQrCodeFragment, it)
                    updateQrPreview(false)
                }.onError {
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }

        }
        // Saved: the share screen reloads the card and this screen closes.
        viewModel.savedCard.observe(viewLifecycleOwner) { card ->
            if (card == null) return@observe
            (activity as? ShareCardActivity)?.hasUnsavedChanges = false
            // An empty bundle under "request_changed" acts only as a signal to the parent. The
            // unsaved flag is cleared before popping back.
            parentFragmentManager.setFragmentResult("request_changed", Bundle())
            parentFragmentManager.popBackStack()
        }

    }
    /**
     * The callback runs only from the positive button, with the alpha and brightness sliders
     * applied. Cancel just dismisses the dialog.
     */
    fun showColorPicker(onColorSelected: (String) -> Unit) {
        val colorDialog = com.skydoves.colorpickerview.ColorPickerDialog.Builder(requireContext())
        colorDialog.setTitle(getString(R.string.colors))
        colorDialog.setPositiveButton(getString(R.string.select), com.skydoves.colorpickerview.listeners.ColorEnvelopeListener { envelope, _ -> onColorSelected(envelope.hexCode) })
        colorDialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
        colorDialog.attachAlphaSlideBar(true)
        colorDialog.attachBrightnessSlideBar(true)
        colorDialog.create()
        colorDialog.show()
    }

    /**
     * Marks the screen unsaved and re-renders with isInitializing true, so only the QR image is
     * refreshed and the color swatches are left alone.
     */
    internal fun onPhotoSelected() {
        if (qrImageUri != null) {
            (activity as? ShareCardActivity)?.hasUnsavedChanges = true
            updateQrPreview(true)
        }
    }
    /**
     * Save is enabled only when the host is a ShareCardActivity whose flag is true. Any other host
     * disables it.
     */
    fun updateSaveButton() {
        val shareCardActivity = activity as? ShareCardActivity
        binding.tvSave.isEnabled = shareCardActivity?.hasUnsavedChanges == true
    }
    fun updateQrPreview(isInitializing: Boolean) {
        try {
            val qrSettings = viewModel.qrSettings
            // The QR edge is the display's shorter side, so both a 1080x2340 screen and a
            // 2340x1080 screen give 1080.
            val size = DisplayMetrics().also { dm ->
                activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            }.let {
                if (it.widthPixels > it.heightPixels) it.heightPixels else it.widthPixels
            }

            val defaultQrColor = ContextCompat.getColor(requireContext(), R.color.colorNeutral7)
            val defaultBgColor = ContextCompat.getColor(requireContext(), R.color.colorNeutral2)
            // Stored colors override the resource defaults. A malformed color string makes
            // parseColor throw, which the catch below absorbs, so the preview does not change.
            val qrColor = qrSettings?.qrColor?.let { Color.parseColor(it) } ?: defaultBgColor
            val bgColor = qrSettings?.qrBackground?.let { Color.parseColor(it) } ?: defaultQrColor

            // Glide may deliver the bitmap later, so the swatch and save-button updates below can
            // run before the new QR appears.
            loadQrBitmap { bitmap ->
                val circleBitmap = bitmap?.toCircleBitmap(bgColor)
                // The encoded text is a fixed prefix followed by the settings' uri; with no
                // settings or uri, only the prefix is encoded. The circular centre bitmap is drawn
                // on the background color.
                val qrCode = "https://link.example/${qrSettings?.uri ?: ""}".generateQrCode(
                    size,
                    circleBitmap,
                    qrColor,
                    bgColor
                )
                // Each regenerated code skips Glide's disk cache, so earlier renders are not kept
                // as files.
                Glide.with(requireContext())
                    .load(qrCode)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.imgQRCode)
            }
            if (!isInitializing) {
                binding.apply {
                    // Swatches take the resolved colors, while the labels show the stored hex
                    // strings or the hex of a resource color when none is stored.
                    viewColorBg.backgroundTintList =
                        android.content.res.ColorStateList.valueOf(bgColor)
                    viewColorQRCode.backgroundTintList =
                        android.content.res.ColorStateList.valueOf(qrColor)
                    tvColorBg.text = qrSettings?.qrBackground ?: colorToHex(R.color.colorNeutral7, requireContext())
                    tvColorQRCode.text = qrSettings?.qrColor ?: colorToHex(R.color.colorNeutral2, requireContext())
                }
            }
            updateSaveButton()

        } catch (e: Exception) {
            e.message
        }
    }

    @SuppressLint("CheckResult")
    private fun loadQrBitmap(callback: (Bitmap?) -> Unit) {
        val qrSettings = viewModel.qrSettings

        // With neither a stored photo nor a picked image, the bundled logo is drawn at 100 dp
        // square and returned straight away.
        if (qrSettings?.qrPhoto?.src == null && qrImageUri == null) {
            val placeholderBitmap =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_logo_qr_code)?.toBitmap(100.toPx, 100.toPx)
            callback(placeholderBitmap)
        } else {
            // A picked image takes precedence over the stored photo source, and both are scaled to
            // 100 dp square. On a failed load the callback never runs, so the preview keeps its
            // previous image.
            Glide.with(this)
                .asBitmap()
                .load(qrImageUri ?: viewModel.qrSettings?.qrPhoto?.src)
                .apply(RequestOptions().override(100.toPx, 100.toPx))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback(resource)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    companion object
}
