package com.lanvirix.android.snapcard.ui.scan

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.sheet.BaseViewModel
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentScanBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.viewBinding
import app.dialog.MessageDialog
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.flow.launchIn
import app.scan.HiltScanFragment
import app.ui.util.PermissionUtils
import app.ui.util.onError
import app.ui.util.onSuccess
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setOnTabSelectedListener
import app.ui.util.setVisible
import app.ui.util.setResultWithExtras
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.result.ActivityResult
import app.card.fragment.PreviewFragment
import app.model.Card
import app.myqr.MyQRFragment
import app.scan.OpenManualConnectionAction
import app.scan.OpenPaperCardAction
import app.tasks.ScanResultHandler
import app.ui.util.applySlideInRight
import app.ui.util.launchActivityForResultSlideUp
import app.ui.util.openAppSettings
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.scan.add.ConnectionActivity
import data.network.response.BaseResponse
import ui.connect.card.ConnectCardDialogFragment

/** Profile links start with this; the username follows it (handleQRCode cuts these 21 characters). */
private const val PROFILE_LINK_PREFIX = "https://link.example/"

@AndroidEntryPoint
class ScanFragment : HiltScanFragment() {

    var isFlashOn = false

    val binding by viewBinding(FragmentScanBinding::bind)
    private val viewModel: ScanViewModel by viewModels()

    override fun getViewModelOwner(): BaseViewModel? = null

    val galleryLauncher = registerForActivityResult(StartActivityForResult()) { uri ->
        handleGalleryImageResult(uri)
    }
    /**
     * Same contract as galleryLauncher, but the result is handled as a QR image only.
     */
    val qrImageLauncher = registerForActivityResult(StartActivityForResult()) { fileUri ->
        handleGalleryImageResult(fileUri, isQRImageOnly = true)
    }
    val mediaPickerLauncher = registerForActivityResult(RequestMultiplePermissions()) { uri ->
        handleMediaPickerImageResult(uri)
    }
    val cameraPermissionLauncher =
        registerForActivityResult(PickVisualMedia()) {
            // The result is not inspected; the notice is refreshed from the actual permission
            // state either way.
            updateCameraPermission()
        }
    @JvmField
    val contactsLauncher = registerForActivityResult(StartActivityForResult()) {
        // The returned data is unused; any return from the contacts screen counts as OK.
        activity?.setResultWithExtras {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tabScan.addTab(tabScan.newTab().setText(getString(R.string.paper_card)))
            tabScan.addTab(tabScan.newTab().setText(getString(R.string.qr_code)))
            // Tabs are added in ScanMode order, so ordinal 1 (QR_SCAN) opens the QR tab and fires
            // its selection listener.
            tabScan.selectTab(tabScan.getTabAt(ScanMode.QR_SCAN.ordinal), true)

            with(scanCameraView) {
                setViewCrop(imgFocusPaper)
                bindCamera(this@ScanFragment)
                setOnCaptureCallback { bitmap -> checkPermissionAndSaveImage(bitmap) }
                // The camera keeps decoding on both tabs, so QR text is ignored unless the QR tab
                // is selected.
                setOnQRScanCallback { text ->
                    if (tabScan.selectedTabPosition == ScanMode.QR_SCAN.ordinal) handleQRCode(text)
                }
            }
        }

        with(binding) {
            imgClose.setOnDebouncedClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            tvMyQR.setOnDebouncedClickListener {
                showLoadingView()
                // Loading is hidden before the null check, so a null username still clears it.
                viewModel.getUsername {
                    hideLoadingView()
                    it?.let { showQRCode(it) }
                }
            }

            imgAddContact.setOnDebouncedClickListener { pickContact() }

            btnSettings.setOnDebouncedClickListener { openAppSettings() }

            tabScan.setOnTabSelectedListener(
                onTabSelected = { position ->
                    if (position == ScanMode.PAPER_CARD.ordinal) {
                        groupPaperCard.setVisible()
                        groupQRScan.setGone()
                    } else {
                        groupPaperCard.setGone()
                        groupQRScan.setVisible()
                    }
                },
            )

            imgGalery.setOnDebouncedClickListener { handleUploadClick() }

            imgCapture.setOnDebouncedClickListener { capturePhoto { bitmap -> checkPermissionAndSaveImage(bitmap) } }

            imgFlash.setOnDebouncedClickListener {
                isFlashOn = !isFlashOn
                binding.scanCameraView.toggleFlash(isFlashOn)
            }
        }

        // When the message dialog closes, return to the QR tab and re-read the camera permission
        // so the notice matches it.
        childFragmentManager.setFragmentResultListener("request_message_dialog", this) { _, _ ->
            binding.tabScan.selectTab(binding.tabScan.getTabAt(ScanMode.QR_SCAN.ordinal), true)
            updateCameraPermission()
            binding.scanCameraView.processing = false
        }

        // After a connect-card result the scanner goes back to the QR tab.
        childFragmentManager.setFragmentResultListener("request_connect_card", this) { _, _ ->
            binding.tabScan.selectTab(binding.tabScan.getTabAt(ScanMode.QR_SCAN.ordinal), true)
            // The scanned card is closed: the camera takes the next code again.
            binding.scanCameraView.processing = false
        }

        updateCameraPermission()
    }

    fun handleQRCode(qrContent: String) {
        // Only the app's card links are looked up: a code from the camera or the gallery that is
        // none shows the photo error instead of cutting a username out of it.
        if (!qrContent.startsWith(PROFILE_LINK_PREFIX)) return showPhotoErrorDialog()
        // The username follows the first 21 characters of the scanned text
        val username = qrContent.substring(21)
        viewModel.handleQRCode(username)
            .onSuccess { response ->
                if (response.data?.id == null) binding.scanCameraView.processing = false
                val cardId = response.data?.id ?: return@onSuccess
                viewModel.getCardDetail(cardId)
                    .onSuccess { requestCard(it) }
                    .onError { exception -> showSnackbar(binding.root, exception.message) }
                    .onError { binding.scanCameraView.processing = false }
                    .launchIn(lifecycleScope)
            }
            .onError { exception ->
                showSnackbar(binding.root, exception.message)
                binding.scanCameraView.processing = false
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun updateCameraPermission() {
        with(binding) {
            val isCameraGranted = PermissionUtils.hasPermission(requireActivity(), Manifest.permission.CAMERA)
            if (isCameraGranted) {
                groupNotAllowAccessCamera.setGone()
            } else {
                groupNotAllowAccessCamera.setVisible()
            }
        }
    }

    fun showPhotoErrorDialog() {
        val title = getString(R.string.message_error_qr_photo_title)
        val subtitle = getString(R.string.message_error_qr_photo_subtitle)

        MessageDialog.createWithArgs(title, subtitle, MessageDialog.DialogType.MESSAGE_DIALOG.ordinal)
            .show(childFragmentManager, MessageDialog::class.java.simpleName)
    }

    /** A photo taken on the paper-card tab, kept while the storage permission is asked for. */
    var pendingImage: Bitmap? = null

    /**
     * A picked image goes to ScanResultHandler: on the paper-card tab it is a card to read in
     * ConnectionActivity, on the QR tab it is searched for a profile QR code. From the QR-only
     * launcher it is searched for a profile QR code whatever the tab. No image, nothing.
     */
    fun handleGalleryImageResult(result: ActivityResult, isQRImageOnly: Boolean = false) {
        val uri = result.data?.data ?: return
        if (!isQRImageOnly) return ScanResultHandler(this).onActivityResult(uri)
        val bitmap = requireActivity().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return showNotFoundQRDialog()
        BarcodeScanning.getClient().process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { barcodes ->
                if (!isAdded) return@addOnSuccessListener
                // Only the first code found counts.
                val text = barcodes.firstOrNull()?.rawValue ?: return@addOnSuccessListener showNotFoundQRDialog()
                handleQRCode(text)
            }
            .addOnFailureListener { if (isAdded) showNotFoundQRDialog() }
    }

    /** The storage permissions' answer: when all are granted the waiting photo is saved. */
    fun handleMediaPickerImageResult(grants: Map<String, Boolean>) {
        val photo = pendingImage ?: return
        if (grants.values.all { it }) saveImage(photo)
    }

    /**
     * Up to Android 12 the photo is saved only with the storage permissions; without them they are
     * asked for and the photo waits in [pendingImage].
     */
    fun checkPermissionAndSaveImage(bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S &&
            !PermissionUtils.hasPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            pendingImage = bitmap
            mediaPickerLauncher.launch(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
            return
        }
        saveImage(bitmap)
    }

    /** Stores the paper-card photo and opens ConnectionActivity to read the card from it. */
    private fun saveImage(bitmap: Bitmap) {
        pendingImage = null
        val uri = binding.scanCameraView.saveBitmapToUri(bitmap, requireContext()) ?: return
        contactsLauncher.launchActivityForResultSlideUp(requireActivity(), ConnectionActivity::class.java, OpenPaperCardAction(uri))
    }

    /** Takes the camera's current frame, cut to the paper-card frame, and hands it on. */
    fun capturePhoto(onCaptured: (Bitmap) -> Unit) {
        binding.scanCameraView.capture(onCaptured)
    }

    /** Opens the image picker; the choice comes back to handleGalleryImageResult. */
    fun handleUploadClick() {
        galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

    /** Adds a contact by hand in ConnectionActivity; its return comes to contactsLauncher. */
    fun pickContact() {
        contactsLauncher.launchActivityForResultSlideUp(requireActivity(), ConnectionActivity::class.java, OpenManualConnectionAction)
    }

    /** The system settings page of this app, where the camera permission can be granted. */
    fun openAppSettings() {
        qrImageLauncher.openAppSettings(requireActivity())
    }

    fun showLoadingView() {
        (activity as? BaseActivity)?.setRatingDialogVisible(true)
    }

    fun hideLoadingView() {
        (activity as? BaseActivity)?.setRatingDialogVisible(false)
    }

    /**
     * Shows "My QR" over the scanner. The QR screen draws the signed-in user's current card, so
     * the username only gates it.
     */
    fun showQRCode(username: String) {
        (activity as? ScanActivity)?.replaceFragment(MyQRFragment.newInstance(), true) { it.applySlideInRight() }
    }

    /**
     * Offers to connect with the scanned card: its link carries whether the user is already
     * connected, and the dialog answers under "request_connect_card".
     */
    fun requestCard(response: BaseResponse<Card>) {
        val card = response.data
        ConnectCardDialogFragment.newInstance("${card?.uri}?isConnected=${card?.isConnected}", card?.id.orEmpty())
            .show(childFragmentManager, PreviewFragment::class.java.name)
    }

    /** The permission screen's answer: the notice follows the camera permission as it now is. */
    fun onAskPermissionResult() {
        updateCameraPermission()
    }

    fun showNotFoundQRDialog() {
        MessageDialog.createWithArgs(
            getString(R.string.message_not_found_qr_photo_title),
            getString(R.string.message_not_found_qr_photo_subtitle),
            MessageDialog.DialogType.MESSAGE_DIALOG.ordinal
        ).show(childFragmentManager, MessageDialog::class.java.simpleName)
    }

    /**
     * Declaration order sets the ordinals used as tab positions, so it must match the order of the
     * addTab calls in onViewCreated.
     */
    enum class ScanMode {
        PAPER_CARD,
        QR_SCAN,
    }

    companion object
}
