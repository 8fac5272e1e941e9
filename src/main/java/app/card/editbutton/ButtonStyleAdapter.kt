/*
 * Shows a list of button styles as a RecyclerView of title cells and selectable button previews,
 * with each item's type ordinal choosing which holder is built. onBindViewHolder paints a button
 * preview from its ButtonStyle. Missing colours fall back to theme colours, which getColorHex
 * turns into hex strings. It also marks the item whose position equals selectedPosition. A click
 * in ButtonViewHolder moves selectedPosition, redraws the old and new items, and then reports the
 * position through onSelected. Both holders size their items in their init blocks to a third of
 * the screen width less spacing.
 */
package app.card.editbutton

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.ButtonStyle
import app.model.FillStyle
import app.model.TextStyle
import app.ui.binding.ButtonStyleBinding
import app.ui.binding.SingleTextBinding
import app.ui.util.getScreenWidth
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R

class ButtonStyleAdapter(private val buttonStyles: List<ButtonStyle>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Position drawn with the selected background; it starts at 0, so the first item is
     * highlighted until a click changes it.
     */
    var selectedPosition = 0
    /**
     * Last clicked position, kept so the click handler can redraw the item that loses its
     * highlight.
     */
    var previousSelected = 0
    /**
     * Called with the clicked position after the highlight moves; the no-op default lets the
     * handler call it without a null check.
     */
    var onSelected: (Int) -> Unit = NoOpIntListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a TextStyle ordinal from getItemViewType; any value other than TITLE or
        // BUTTON also gets a button holder.
        if (viewType == TextStyle.TITLE.ordinal) {
            val view = inflater.inflate(R.layout.item_button_style_title, parent, false)
            // The title layout is bound by hand, so a missing tvTitle fails here with the view's
            // resource name in the message.
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
                )
            val itemBinding = SingleTextBinding(view as ConstraintLayout, title)
            return TitleViewHolder(itemBinding)
        } else if (viewType == TextStyle.BUTTON.ordinal) {
            val itemBinding = ButtonStyleBinding.inflate(inflater, parent)
            return ButtonViewHolder(itemBinding)
        }
        val itemBinding = ButtonStyleBinding.inflate(inflater, parent)
        return ButtonViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ButtonViewHolder)?.apply {
            val buttonStyle = buttonStyles[position]
            val data = binding

            // Only SHADOW styles show the outline and shadow layers; a null drawable id leaves
            // that layer without a background, but its tint is still set.
            if (buttonStyle.buttonType == FillStyle.SHADOW) {
                data.shadowView.setVisible()
                data.outlineView.setVisible()

                var colorTintOutlineShadow =
                    buttonStyle.colorTintOutlineShadow ?: getColorHex(R.color.colorNeutral1)

                data.outlineView.background = buttonStyle.backgroundOutlineShadow?.let {
                    ContextCompat.getDrawable(itemView.context, it.toInt())
                }
                data.outlineView.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        colorTintOutlineShadow
                    )
                )

                data.shadowView.background = buttonStyle.backgroundShadow?.let {
                    ContextCompat.getDrawable(itemView.context, it.toInt())
                }
                data.shadowView.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        buttonStyle.colorTintOutlineShadow ?: getColorHex(R.color.colorNeutral1)
                    )
                )

            } else {
                // Holders are recycled, so non-shadow items hide both layers and drop any shadow
                // drawable left by an earlier SHADOW item.
                data.outlineView.setGone()
                data.shadowView.setGone()
                data.shadowView.background = null
            }

            data.mainView.background = buttonStyle.backgroundRes?.let {
                ContextCompat.getDrawable(itemView.context, it.toInt())
            }
            // Without an explicit tint, OUTLINE buttons use colorNeutral1 and every other fill
            // style uses colorNeutral7; tints are kept as hex strings because Color.parseColor
            // reads them.
            var colorTintRes = buttonStyle.colorTintRes ?: (if (buttonStyle.buttonType != FillStyle.OUTLINE) {
                getColorHex(R.color.colorNeutral7)
            } else {
                getColorHex(R.color.colorNeutral1)
            })

            data.mainView.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(colorTintRes))

            // A null or empty textColor falls back to black; any other value must be a colour
            // string that Color.parseColor accepts.
            if (buttonStyle.textColor.isNullOrEmpty()) {
                data.labelText.setTextColor(
                    ContextCompat.getColor(itemView.context,
                        R.color.colorBlack
                    ))
            } else {
                data.labelText.setTextColor(Color.parseColor(buttonStyle.textColor))
            }

            // Compares with bindingAdapterPosition so the highlight follows the item this holder
            // shows now.
            data.root.background = if (bindingAdapterPosition == selectedPosition) {
                ContextCompat.getDrawable(data.root.context, R.drawable.bg_button_selected)
            } else {
                null
            }
        }
        (holder as? TitleViewHolder)?.apply {
            val buttonStyle = buttonStyles[position]
            val data = binding
            // A null titleRes clears the text rather than keeping a recycled holder's old title.
            data.tvText.text = buttonStyle.titleRes?.let {
                holder.itemView.context.getString(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return buttonStyles.size
    }

    /**
     * Returns the item's TextStyle ordinal, which onCreateViewHolder matches against TITLE and
     * BUTTON.
     */
    override fun getItemViewType(position: Int): Int {
        return buttonStyles[position].type.ordinal
    }

    inner class ButtonViewHolder(val binding: ButtonStyleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val spaceDefault = itemView.context.resources.getDimension(R.dimen.space_default)
            // Three columns with four gaps: a 1080 px screen with 24 px spacing gives (1080 - 96)
            // / 3 = 328 px wide and 328 * 40 / 99 = 132 px high.
            val width = (itemView.context.getScreenWidth() - spaceDefault * 4) / 3
            binding.root.layoutParams.also {
                it.width = width.toInt()
                it.height = (width * 40 / 99f).toInt()
            }
            binding.root.setOnDebouncedClickListener {
                // Redraws the new and the previous item before previousSelected is overwritten;
                // reversing these steps would leave the old highlight on screen.
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                notifyItemChanged(previousSelected)
                previousSelected = bindingAdapterPosition
                onSelected(bindingAdapterPosition)
            }
        }

        fun getColorHex(@ColorRes resColor: Int): String {
            // Masking with 0xFFFFFF drops the alpha byte, so 0xFF112233 becomes "#112233", the
            // six-digit form that Color.parseColor takes.
            return String.format("#%06X", ContextCompat.getColor(itemView.context, resColor) and 0xFFFFFF)
        }
    }

    inner class TitleViewHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val spaceDefault = itemView.context.resources.getDimension(R.dimen.space_default)
            // Uses the same width as the button cells so titles line up with them; the height is
            // left to the layout.
            val width = (itemView.context.getScreenWidth() - spaceDefault * 4) / 3
            (binding.root.layoutParams!!.let {
                it.width = width.toInt()
            })
        }
    }

    /**
     * Default onSelected that ignores the position.
     */
    object NoOpIntListener : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }

}
