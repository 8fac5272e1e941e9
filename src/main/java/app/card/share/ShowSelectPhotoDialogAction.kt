/*
 * Opens the photo-source sheet as a child of the QR screen. Removal is offered when a saved QR
 * photo or a newly picked image exists, and the profile option when the card has an avatar source.
 */
package app.card.share

import android.os.Bundle
import android.view.View

/**
 * 사진 선택 다이얼로그 표시 핸들러
 */
val ShowSelectPhotoDialogAction: CustomizeQrCodeFragment.(View) -> Unit = {
    val hasShowRemovePhoto = viewModel.qrSettings?.qrPhoto != null || qrImageUri != null

    val hasShowUseProfile = viewModel.qrSettings?.avatar?.src != null
    SelectPhotoDialogFragment()
        .apply {
            arguments = Bundle()
                .also { bundle ->
                    bundle.putBoolean(SelectPhotoDialogFragment.EXTRA_HAS_SHOW_REMOVE_PHOTO, hasShowRemovePhoto)
                    bundle.putBoolean(SelectPhotoDialogFragment.EXTRA_HAS_SHOW_USE_PROFILE, hasShowUseProfile)
                }
        }.show(childFragmentManager, SelectPhotoDialogFragment::class.java.name)
}
