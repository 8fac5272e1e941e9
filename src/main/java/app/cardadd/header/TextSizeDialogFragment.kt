/*
 * Shows a bottom sheet with four text style choices, marks the current one with a checkmark, and
 * reports the picked one back as a fragment result. onCreateView inflates the binding, and
 * onViewCreated wires the clicks and marks the style passed in arguments. Each choice goes through
 * publishTextSize, which stores it in textSize, redraws the marks, sends the result and closes the
 * sheet. A style is one of four fixed strings, which applyTextSize matches exactly.
 */
package app.cardadd.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.snapcard.databinding.FragmentDialogTextSizeBinding as FourTextItemBinding
import app.ui.sheet.BaseBottomSheetFragment
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class TextSizeDialogFragment : BaseBottomSheetFragment() {

    lateinit var binding: FourTextItemBinding
    
    /**
     * Holds the last picked label. It stays empty until a choice is tapped, and only
     * publishTextSize reads it.
     */
    var textSize = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FourTextItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping the root or the close icon dismisses the sheet without sending any result.
        binding.root.setOnDebouncedClickListener { dismiss() }
        binding.imgClose.setOnDebouncedClickListener { dismiss() }

        binding.tvHeading1.setOnDebouncedClickListener {
            textSize = "Heading 1"
            publishTextSize()
        }

        binding.tvHeading2.setOnDebouncedClickListener {
            textSize = "Heading 2"
            publishTextSize()
        }

        binding.tvHeading3.setOnDebouncedClickListener {
            textSize = "Heading 3"
            publishTextSize()
        }

        binding.tvNormal.setOnDebouncedClickListener {
            textSize = "Normal"
            publishTextSize()
        }

        // With no arguments or no stored string, "Heading 1" is marked as the current style.
        val currentTextSize = arguments?.getString(ARG_TEXT_SIZE) ?: "Heading 1"
        applyTextSize(currentTextSize)
    }

    /**
     * Order matters here: the result is set before dismiss, so a listener registered under
     * REQUEST_TEXT_SIZE gets it as the sheet closes.
     */
    private fun publishTextSize() {
        applyTextSize(textSize)
        
        val result = Bundle().apply {
            // The label goes under ARG_TEXT_SIZE, the same key onViewCreated reads from arguments,
            // so a returned value can be passed straight back in.
            putString(ARG_TEXT_SIZE, textSize)
        }
        setFragmentResult(REQUEST_TEXT_SIZE, result)
        dismiss()
    }

    /**
     * Clears the drawables of the other three rows and puts the checkmark on the matching one, so
     * at most one row is marked. A string other than the four labels matches no branch and leaves
     * every row as it was.
     */
    fun applyTextSize(textSize: String) {
        when(textSize) {
            "Heading 1" -> {
                showCheckmark(binding.tvHeading1)
                binding.tvHeading2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvHeading3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvNormal.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            "Heading 2" -> {
                binding.tvHeading1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                showCheckmark(binding.tvHeading2)
                binding.tvHeading3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvNormal.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            "Heading 3" -> {
                binding.tvHeading1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvHeading2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                showCheckmark(binding.tvHeading3)
                binding.tvNormal.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            "Normal" -> {
                binding.tvHeading1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvHeading2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.tvHeading3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                showCheckmark(binding.tvNormal)
            }
        }
    }
    
    fun showCheckmark(view: TextView){
        // requireContext throws when the fragment is not attached, so this may run only while it
        // is attached.
        val checkmarkIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkmark)
        // The icon goes in the right-hand slot. Clearing a row passes four nulls, which also
        // removes any other compound drawable on it.
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, checkmarkIcon, null)
    }
    
    companion object {
        /**
         * Public key a caller listens on for this sheet's result.
         */
        const val REQUEST_TEXT_SIZE = "REQUEST_TEXT_SIZE"
        private const val ARG_TEXT_SIZE = "ARG_TEXT_SIZE"
    }
}
