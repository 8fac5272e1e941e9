/*
 * Bottom sheet that offers library or camera as the thumbnail photo source. It reports the choice
 * to the parent as the "REQUEST_THUMBNAIL_PHOTO" fragment result, with a boolean flag. Tapping the
 * root or the close icon dismisses the sheet and sends no result. Each source option sets the
 * result first and then dismisses.
 */
package app.ui.cardlayout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.ui.sheet.BaseBottomSheetFragment
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.databinding.FragmentDialogThumbnailPhotoBinding

class ThumbnailPhotoDialogFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so nothing may use it before the view is
     * created.
     */
    private lateinit var binding: FragmentDialogThumbnailPhotoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogThumbnailPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.setOnDebouncedClickListener { dismissSheet() }
        binding.imgClose.setOnDebouncedClickListener { dismissSheet() }
        binding.viewLibrary.setOnDebouncedClickListener {
            setFragmentResult(
                "REQUEST_THUMBNAIL_PHOTO", Bundle().apply {
                    // True marks the library choice; the camera option sends false under the same
                    // key.
                    putBoolean("ARG_IS_FROM_LIBRARY", true)
                }
            )
            dismissSheet()
        }
        binding.viewCamera.setOnDebouncedClickListener {
            setFragmentResult(
                "REQUEST_THUMBNAIL_PHOTO", Bundle().apply {
                    putBoolean("ARG_IS_FROM_LIBRARY", false)
                }
            )
            dismissSheet()
        }
    }

    private fun dismissSheet() = dismiss()

    private companion object {
        private const val INITIAL_INDEX = 0
    }
}
