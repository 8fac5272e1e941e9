/*
 * Shows a dialog that lists menu actions read from the fragment's arguments, with an optional
 * title and two ways to close it. onCreateView inflates the layout, checks that the close icon,
 * list and title views exist, and stores them in binding. onViewCreated depends on that binding,
 * so the two must run in this order. Rows come from the "type_actions" parcelable list, and each
 * tap goes to ShowActionMenuAction with this fragment and the same items.
 */
package actionmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.model.ActionMenu
import app.ui.binding.ActionMenuFragmentBinding
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible

import com.lanvirix.android.snapcard.R

import androidx.viewbinding.ViewBindings

class ActionMenuFragment : InjectableDialogFragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : ActionMenuFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_dialog_action_menu,container,false)
        var missingId = R.id.imgClose
        val imgClose = ViewBindings.findChildViewById<View>(root, R.id.imgClose) as AppCompatImageView?
        if (imgClose != null) {
            missingId = R.id.recyclerViewAction
            val recyclerViewAction = ViewBindings.findChildViewById<View>(root, R.id.recyclerViewAction) as RecyclerView?
            if (recyclerViewAction != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<View>(root, R.id.tvTitle) as AppCompatTextView?
                if (tvTitle != null) {
                    val layout = root as ConstraintLayout
                    // The root layout fills two of the binding's constructor slots.
                    binding = ActionMenuFragmentBinding(layout, imgClose, recyclerViewAction, tvTitle, layout)
                    return layout
                }
            }
        }
        // Reached only when a required child is absent. missingId names the first one missing,
        // checked in the order imgClose, recyclerViewAction, tvTitle.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.container.setOnDebouncedClickListener{
            dismiss()
        }

        binding.imageView.setOnDebouncedClickListener {
            dismiss()
        }

        // If the argument bundle or the key is missing, the list is empty and the dialog shows no
        // rows instead of failing.
        val items = arguments?.getParcelableArrayList<ActionMenu>("type_actions") ?: arrayListOf()

        (arguments?.getString("title"))?.let {
            // The title is shown only when a "title" string argument exists. A null title takes
            // the elvis branch and hides the view.
            binding.textView.setVisible()
            binding.textView.text = it
        }?: binding.textView.setGone()

        val adapter = ActionMenuAdapter(items).apply {
            // Built with the same list the adapter indexes, so a tapped position maps to the
            // matching entry.
            @Suppress("UNCHECKED_CAST")
            onItemClick = ShowActionMenuAction(this@ActionMenuFragment,items) as (Int) -> Unit
        }

        binding.recyclerView.adapter = adapter
    }

}
