/*
 * Bottom sheet that shows a theme image, loaded with Glide from the ARG_IMAGE argument, and offers
 * close and select buttons. Select posts an empty bundle under REQUEST_APPLY_THEMES to the
 * fragment manager that showed the sheet, then dismisses it.
 */
package ui.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.glide.GlideOptions
import app.ui.sheet.BaseBottomSheetFragment
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentDialogThemePreviewBinding
import com.bumptech.glide.Glide

class ThemePreviewDialog : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView, so it can only be used from onViewCreated onward.
     */
    private lateinit var binding: FragmentDialogThemePreviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.fragment_dialog_theme_preview,
            container,
            false
        ).also {
            binding = FragmentDialogThemePreviewBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            imgClose.setOnDebouncedClickListener {
                dismiss()
            }
            btnSelect.setOnDebouncedClickListener {
                val bundle = Bundle()
                // The bundle carries nothing, so the receiver learns only that select was pressed,
                // not which theme.
                setFragmentResult(EditThemeFragment.REQUEST_APPLY_THEMES, bundle)
                dismiss()
            }
        }
        // Null when no arguments or no ARG_IMAGE value were supplied; Glide is still called with
        // it.
        val url = arguments?.getString("ARG_IMAGE")
        Glide.with(this)
            .load(url)
            .apply(GlideOptions.defaultOptions)
            .into(binding.imgPreview)
    }
}
