/*
 * Lists font preview images in fixed-size cards and tracks one selected row. A tap moves the
 * highlight by rebinding the old and new rows, then reports the position to onFontSelected.
 */
package app.ui.editfont

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.CardFont
import app.ui.util.getScreenWidth
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import app.ui.binding.SingleImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class FontAdapter(val fonts: List<CardFont>) :
    RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    var selectedPosition = 0
    var lastSelectedPosition = 0
    var onFontSelected: (Int) -> Unit = {}

    inner class FontViewHolder(val binding: SingleImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val dimen =
                binding.root.context.resources.getDimension(R.dimen.space_default)
            // Three cards per row with four spacings, aspect ratio 109:40
            val card_width =
                (binding.root.context.getScreenWidth() - (4 * dimen)) / 3
            // E.g. a 1080 px screen with a 16 px spacing gives width (1080 - 64) / 3 ≈ 338.7 and
            // height 40 × 338.7 / 109 ≈ 124.3, truncated to 338 and 124 below.
            val card_height = 40 * card_width / 109

            binding.root.layoutParams.height = card_height.toInt()
            binding.root.layoutParams.width = card_width.toInt()
            binding.root.setOnDebouncedClickListener {
                // Order matters: the new and old rows are rebound before lastSelectedPosition
                // moves, so tapping row 5 after row 2 redraws both and row 2 loses its highlight.
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                notifyItemChanged(lastSelectedPosition)
                lastSelectedPosition = bindingAdapterPosition
                onFontSelected(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val font = fonts[position]
        Glide.with(holder.binding.root.context)
            .load(font.image?.src)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.binding.image)
        holder.binding.root.background = ContextCompat.getDrawable(
            holder.binding.root.context,
            if (holder.bindingAdapterPosition == selectedPosition) R.drawable.bg_font_selected else R.drawable.bg_social_icon
        )
    }

    /**
     * Inflating with the parent but not attaching gives the root RecyclerView layout params, which
     * the holder's init then resizes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FontViewHolder(SingleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = fonts.size
}
