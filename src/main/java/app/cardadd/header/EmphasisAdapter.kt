/*
 * Shows a single-choice list of emphasis labels, given as string resource ids, in a RecyclerView.
 * Each row is one text view. The selected row gets a highlight background and a different text
 * color, the row at adapter position 1 is underlined and the row at position 2 is struck through.
 * A click moves the selection, redraws the old and new rows and reports the new position through
 * onItemSelected. Both selection fields start at 0, so the first row begins selected.
 */
package app.cardadd.header

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.snapcard.R
import app.ui.binding.TwoTextBinding
import java.util.Objects
import app.ui.util.setOnDebouncedClickListener

class EmphasisAdapter(emphasis: List<Int>) :
    RecyclerView.Adapter<EmphasisAdapter.EmphasisViewHolder>() {

    private val items: List<Int> = emphasis
    /**
     * Row drawn highlighted; onBindViewHolder compares it with each holder's live adapter
     * position.
     */
    var selectedPosition = 0
    /**
     * Row selected last, kept so the next click can redraw it plain. If code sets selectedPosition
     * without updating this field, the old row stays highlighted until it is rebound.
     */
    var previousPosition = 0

    var onItemSelected: (Int) -> Unit = EmphasisDefaultSelectListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmphasisViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_emphasis, parent, false)
        Objects.requireNonNull(view, "rootView")
        val textView = view as AppCompatTextView
        // The inflated layout's root is the text view itself, so both binding fields point to the
        // same view.
        val binding = TwoTextBinding(textView, textView)

        return EmphasisViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmphasisViewHolder, position: Int) {

        val headerEmphasis: Int = items[position]

        holder.binding.run {
            val background = if (selectedPosition == holder.bindingAdapterPosition) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_emphasis)
            } else {
                null
            }

            val emphasis = holder.itemView.context.getString(headerEmphasis)
            val spannableText = SpannableString(emphasis)

            val emphasisTextColor =
                if (selectedPosition == holder.bindingAdapterPosition) {
                    ContextCompat.getColor(holder.itemView.context, R.color.colorNeutral7)
                } else {
                    ContextCompat.getColor(holder.itemView.context, R.color.colorNeutral1)
                }

            // Styling follows the row's position, not its resource id: with three items, the
            // second is underlined, the third is struck through and the first stays plain.
            when (holder.bindingAdapterPosition) {
                1 -> {
                    val underlineSpan = UnderlineSpan()
                    val textPaint = TextPaint()
                    textPaint.color = emphasisTextColor
                    underlineSpan.updateDrawState(textPaint)
                    // The span covers the whole label, from 0 to its length.
                    spannableText.setSpan(
                        underlineSpan,
                        0,
                        spannableText.length,
                        0
                    )
                }

                // Strikethrough needs no color, because it draws with the text color set below.
                2 -> {
                    spannableText.setSpan(
                        StrikethroughSpan(),
                        0,
                        spannableText.length,
                        0
                    )
                }
            }

            secondText.setTextColor(emphasisTextColor)
            secondText.background = background
            secondText.text = spannableText
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    inner class EmphasisViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.firstText) {

        init {
            binding.firstText.setOnDebouncedClickListener {

                // Order matters here: previousPosition still names the old row when that row is
                // redrawn, and only then takes the new value.
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                notifyItemChanged(previousPosition)
                previousPosition = bindingAdapterPosition

                onItemSelected(bindingAdapterPosition)
            }

        }
    }

    /**
     * Default callback that ignores the position, so until a caller sets onItemSelected, clicks
     * only move the highlight.
     */
    private object EmphasisDefaultSelectListener : (Int) -> Unit {
        override fun invoke(position: Int) {
        }
    }
}
