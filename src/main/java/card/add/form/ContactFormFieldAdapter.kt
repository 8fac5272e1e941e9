/*
 * Lists a card's form fields as rows, each with a name, a required icon and a display switch.
 * Flipping the switch writes straight into that row's FormField, so the list itself holds the
 * edits. A tap on the icon passes the row's current position to a SelectionChangeHandler built on
 * this adapter. onSelectionChanged rebinds a single row, so its icon is redrawn from the field's
 * required flag.
 */
package card.add.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.FormField
import app.ui.binding.SwitchRowBinding
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R

class ContactFormFieldAdapter(
    val forms: List<FormField>,
    var onItemSelected: ((Int) -> Unit)?
) :
    RecyclerView.Adapter<ContactFormFieldAdapter.FormFieldViewHolder>() {

    /**
     * Every listener is set again for the row's current field, because a recycled holder still
     * carries the listeners of an earlier field.
     */
    override fun onBindViewHolder(holder: FormFieldViewHolder, position: Int) {
        val formField = forms[position]
        with(holder.binding) {
            imgSelected.setOnDebouncedClickListener(
                FormFieldItemClickLambda(SelectionChangeHandler(this@ContactFormFieldAdapter), holder)
            )
            // The new listener is set before isChecked below, so that assignment fires it with
            // this field's own value. If it were set after, the old listener from a recycled row
            // would copy this field's state into the earlier field.
            btnSwitch.setOnCheckedChangeListener(FormFieldCheckListener(formField))
            tvNameField.text = formField.name
            imgSelected.setImageResource(if (formField.required)R.drawable.ic_check else R.drawable.ic_uncheck)
            btnSwitch.isChecked = formField.display
            // itemCount is forms.size captured when the holder was made; with five fields, only
            // the row at position 4 hides its divider.
            if (holder.bindingAdapterPosition == holder.itemCount - 1) {
                viewLine.setGone()
            } else {
                viewLine.setVisible()
            }
        }
    }

    /**
     * Inflates item_field and checks each required child in turn, building the binding only when
     * all five views are found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormFieldViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_field, parent, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.btnSwitch
        val btnSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.btnSwitch)
        if (btnSwitch != null) {
            // Each step moves missingId forward before its lookup, so the exception names the
            // first view not found, e.g. imgSelected when the switch and group exist but the icon
            // does not.
            missingId = R.id.grName
            // grName is only checked for presence; the binding does not keep it.
            if (ViewBindings.findChildViewById<Group>(view, R.id.grName) != null) {
                missingId = R.id.imgSelected
                val imgSelected = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSelected)
                if (imgSelected != null) {
                    missingId = R.id.tvNameField
                    val tvNameField = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvNameField)
                    if (tvNameField != null) {
                        missingId = R.id.viewLine
                        val viewLine = ViewBindings.findChildViewById<View>(view, R.id.viewLine)
                        if (viewLine != null) {
                            val binding = SwitchRowBinding(
                                view as ConstraintLayout,
                                btnSwitch,
                                imgSelected,
                                tvNameField,
                                viewLine
                            )
                            return FormFieldViewHolder(binding, forms.size)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, so a layout without one of these ids fails as soon as
        // a row is created.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return forms.size
    }

    /** Redraws the row whose selection changed. */
    fun onSelectionChanged(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Holds the row binding plus the list size at creation time, which onBindViewHolder uses to
     * spot the last row.
     */
    class FormFieldViewHolder(val binding: SwitchRowBinding, val itemCount: Int) :
        RecyclerView.ViewHolder(binding.root)
}

// The rows read the hand-written SwitchRowBinding under item_field's view ids.

/** The "required" check icon. */
val SwitchRowBinding.imgSelected get() = img

/** The "show on form" switch. */
val SwitchRowBinding.btnSwitch get() = switchCompat

/** The field's name. */
val SwitchRowBinding.tvNameField get() = tvText

/** The divider under the row. */
val SwitchRowBinding.viewLine get() = divider
