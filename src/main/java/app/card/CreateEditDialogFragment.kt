/*
 * A dialog for entering a card name: onCreateView inflates the layout, looks up its required views
 * and wraps them in a ButtonEditBinding, and onViewCreated wires that binding. Labels, button text
 * and the prefilled text or hint come from a CreateEditCardData under "ARG_CREATE_DATA". Pressing
 * submit posts the typed text as "ARG_CARD_NAME" under the result key "request_confirm_dialog" and
 * closes. onCreateView must run before onViewCreated, since the binding is only assigned there.
 */
package app.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import app.model.CreateEditCardData
import app.ui.binding.ButtonEditBinding
import app.ui.sheet.BaseDialogFragment as BaseFragment
import app.ui.util.hideKeyboardOnTouch
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.showKeyboardFor
import com.lanvirix.android.snapcard.R

class CreateEditDialogFragment : BaseFragment() {

  /**
   * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ButtonEditBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {


    // With a null parent and attachToRoot false, the root is returned unattached and its XML
    // layout params are not resolved against a container.
    val view = layoutInflater.inflate(
      R.layout.fragment_dialog_create_edit, null, false
    )
    // Every lookup throws with the resource name, so a layout missing an ID fails here rather than
    // later in onViewCreated.
    val button = view
        .findViewById<AppCompatButton>(
          R.id.btnSave
        )
      ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnSave
                )
            )
        )
    val constraintlayout = view
        .findViewById<ConstraintLayout>(
          R.id.constraintLayout
        )
      ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.constraintLayout
                )
            )
        )
    val edittext = view
        .findViewById<AppCompatEditText>(
          R.id.edtUserId
        )
      ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.edtUserId
                )
            )
        )
    val imageview = view
        .findViewById<AppCompatImageView>(
          R.id.imgClose
        )
      ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.imgClose
                )
            )
        )
    val textview = view
        .findViewById<AppCompatTextView>(
          R.id.tvTitle
        )
      ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.tvTitle
                )
            )
        )
    val texttitleedit = view
        .findViewById<AppCompatTextView>(
          R.id.tvTitleEdit
        )
      ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.tvTitleEdit
                )
            )
        )
    // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
    binding = ButtonEditBinding(
      view as ConstraintLayout,
      button,
      constraintlayout,
      edittext,
      imageview,
      textview,
      texttitleedit
    )

    return view
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {

    // Clicks that reach the root view rather than a child close the dialog.
    binding.rootView.setOnDebouncedClickListener { dismiss() }

    // The watcher is added before the prefill below, so it also sees text set from the arguments.
    binding.input.addTextChangedListener(
      CardNameTextWatcher(
        binding
      )
    )



    binding.submitButton.setOnDebouncedClickListener {

      // The text is read at click time, so the result holds what the user last typed.
      val args = Bundle().apply {
        putString(
          "ARG_CARD_NAME",
          binding.input.text.toString()
        )
      }
      // A caller gets this only if it listens on the same key; the result is set before dismiss so
      // it is not lost.
      setFragmentResult(
        "request_confirm_dialog", args
      )

      dismiss()
    }

    binding.icon.setOnDebouncedClickListener { dismiss() }

    // If the fragment is not attached to an activity, the keyboard calls are skipped.
    activity?.hideKeyboardOnTouch(
      binding.formContainer
    )

    activity?.showKeyboardFor(
      binding.input
    )

    // With no arguments or no entry under this key, data is null and each setText below gets null,
    // leaving the field empty.
    val data = arguments?.getParcelable<CreateEditCardData>(
      "ARG_CREATE_DATA"
    )

    binding.title.setText(data?.title)
    binding.subtitle.setText(data?.titleEdit)

    // Existing text wins over the hint: textEditText "Work" prefills "Work", while null falls back
    // to showing the hint.
    if (data?.textEditText != null) {
      binding.input.setText(data.textEditText)
    } else {
      binding.input.setHint(data?.hint)
    }

    binding.submitButton.setText(data?.textButton)

  }
}
