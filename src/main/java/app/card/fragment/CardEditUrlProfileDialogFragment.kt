/*
 * Presents a dialog for editing a card's profile URL and shows the result of checking it.
 * onCreateView inflates and validates the views and creates binding, which onViewCreated then uses
 * to attach click listeners, start collecting edits and fill the field from the ARG_URL argument.
 * Each distinct edit after the first goes to urlSaveCoroutine together with this fragment.
 * applyCheckResult then writes a check outcome, as text, colour and icon, into a given TextView.
 */
package app.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.snapcard.databinding.FragmentDialogCardEditUrlBinding
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.textChanges
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.CardViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A dialog for editing the card profile URL and checking whether it is available.
 */
internal class CardEditUrlProfileDialogFragment : HiltCardFragmentBase() {

  val viewModel: CardViewModel by viewModels()

  lateinit var binding: FragmentDialogCardEditUrlBinding

  /**
   * Starts true so that the first distinct text value the collector receives is dropped; that
   * value clears it, and it stays false afterwards.
   */
  var initialized = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_dialog_card_edit_url, container, false)
    // Every view of the layout is required; the first missing one is reported
    val requiredIds = intArrayOf(
      R.id.btnSave,
      R.id.constraintLayout,
      R.id.edtProfileUrl,
      R.id.imgClose,
      R.id.tvCheckUrl,
      R.id.tvTitle,
      R.id.tvTitleEdit,
      R.id.tvUrl,
      R.id.viewProfile
    )
    for (id in requiredIds) {
      if (view.findViewById<View>(id) == null) {
        // Fails with the view's resource name, so a layout that lacks any listed view fails here
        // instead of inside the binding.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
    }
    // The layout root must be a ConstraintLayout, or this cast throws.
    binding = FragmentDialogCardEditUrlBinding.bind(view as ConstraintLayout)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.root.setOnDebouncedClickListener(UrlClickListener(this))
    binding.imgClose.setOnDebouncedClickListener(UrlRefreshListener(this))
    binding.btnSave.setOnDebouncedClickListener(UrlSaveListener(this, binding))
    // distinctUntilChanged keeps a repeat of the same text from starting another call.
    binding.edtProfileUrl.textChanges().distinctUntilChanged().onEach {
      if (initialized) {
        initialized = false
        return@onEach
      }

      urlSaveCoroutine(it, this@CardEditUrlProfileDialogFragment)
    }.launchIn(lifecycleScope)

    activity?.hideKeyboardOnTouch(binding.constraintLayout)

    // This runs after the collector is launched; a missing argument passes null, which a TextView
    // shows as empty text.
    binding.edtProfileUrl.setText(arguments?.getString("ARG_URL"))
  }

  fun applyCheckResult(
    resultTextView: TextView,
    hasException: Boolean
  ) {
    // A space in the field outranks hasException: the text "my url" with hasException false still
    // gives the space error, ic_error and colorRed.
    val messageResId = if (binding.edtProfileUrl.text?.contains(" ") == true) {
      R.string.set_up_check_url_error_space
    } else if (hasException) {
      R.string.set_up_check_url_error
    } else {
      R.string.set_up_check_url_success
    }

    val iconResId = when {
      binding.edtProfileUrl.text?.contains(" ") == true -> R.drawable.ic_error
      hasException -> R.drawable.ic_error
      else -> R.drawable.ic_correct
    }

    val colorResId = when {
      binding.edtProfileUrl.text?.contains(" ") == true -> R.color.colorRed
      hasException -> R.color.colorRed
      else -> R.color.colorGreen
    }

    val icon = getDrawable(requireContext(), iconResId)

    val color = getColor(requireContext(), colorResId)
    resultTextView.text = getString(messageResId)
    resultTextView.setTextColor(color)
    resultTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
      icon,
      null,
      null,
      null
    )
  }
}
