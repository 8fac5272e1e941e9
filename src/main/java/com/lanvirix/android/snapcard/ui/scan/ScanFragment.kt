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

@AndroidEntryPoint
class ScanFragment : HiltScanFragment() {

    var isFlashOn = false

    private val binding by viewBinding(FragmentScanBinding::bind)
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
        }

        // After a connect-card result the scanner goes back to the QR tab.
        childFragmentManager.setFragmentResultListener("request_connect_card", this) { _, _ ->
            binding.tabScan.selectTab(binding.tabScan.getTabAt(ScanMode.QR_SCAN.ordinal), true)
        }

        updateCameraPermission()
    }

    fun handleQRCode(qrContent: String) {
        // The username follows the first 21 characters of the scanned text
        val username = qrContent.substring(21)
        viewModel.handleQRCode(username)
            .onSuccess { response ->
                val cardId = response.data?.id ?: return@onSuccess
                viewModel.getCardDetail(cardId)
                    .onSuccess { requestCard(it) }
                    .onError { exception -> showSnackbar(binding.root, exception.message) }
                    .launchIn(lifecycleScope)
            }
            .onError { exception ->
                showSnackbar(binding.root, exception.message)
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

        MessageDialog.newInstance(title, subtitle, MessageDialog.DialogType.MESSAGE_DIALOG.ordinal)
            .show(childFragmentManager, MessageDialog::class.java.simpleName)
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
