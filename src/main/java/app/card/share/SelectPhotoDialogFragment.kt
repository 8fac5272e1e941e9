/*
 * Bottom sheet offering photo sources for the QR code: library, camera, the card's profile image
 * and removal. Two boolean arguments decide whether the profile and remove rows are shown. Each
 * row, the close icon and the root view get a debounced click handler built with this sheet. The
 * owner property exposes the parent fragment that opened the sheet.
 */
package app.card.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvirix.android.snapcard.databinding.FragmentDialogSelectPhotoBinding as TextRowBinding
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R

class SelectPhotoDialogFragment : HiltBottomSheetBase() {
    lateinit var binding: TextRowBinding

    /** The screen the sheet was opened from (its photo choice goes there). */
    val owner: androidx.fragment.app.Fragment?
        get() = parentFragment

    fun dismissDialog() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_dialog_select_photo, container, false)
        // The layout is inflated first and bound afterwards; binding is lateinit, so it must not
        // be read before onCreateView has run.
        binding = TextRowBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getBoolean returns false for a missing key, so only a null arguments bundle leaves both
        // branches unmatched; the row then keeps the visibility set in the layout.
        val hasShowRemovePhoto = arguments?.getBoolean(EXTRA_HAS_SHOW_REMOVE_PHOTO)
        if (hasShowRemovePhoto == true) {
            binding.tvRemovePhoto.setVisible()
        } else if (hasShowRemovePhoto == false) {
            binding.tvRemovePhoto.setGone()
        }

        val hasUseProfile = arguments?.getBoolean(EXTRA_HAS_SHOW_USE_PROFILE)
        if (hasUseProfile == true) {
            binding.tvUserCardProfile.setVisible()
        } else if (hasUseProfile == false) {
            binding.tvUserCardProfile.setGone()
        }

        binding.viewRoot.setOnDebouncedClickListener(SkipClickAction(this))
        binding.imgClose.setOnDebouncedClickListener(BackClickAction(this))
        binding.tvUserCardProfile.setOnDebouncedClickListener(ShareCardClickAction(this))
        binding.tvLibrary.setOnDebouncedClickListener(StoragePermissionClickAction(this))
        binding.tvTakePhoto.setOnDebouncedClickListener(CaptureClickHandler(this))
        binding.tvRemovePhoto.setOnDebouncedClickListener(QrClearClickHandler(this))
    }

    companion object {
        /**
         * Keys read in onViewCreated; ShowSelectPhotoDialogAction writes both of them when it
         * opens the sheet.
         */
        const val EXTRA_HAS_SHOW_REMOVE_PHOTO = "has_show_remove_photo"
        const val EXTRA_HAS_SHOW_USE_PROFILE = "has_show_use_profile"
    }
}
