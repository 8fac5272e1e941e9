/*
 * Adapter for the template grid. Position 0 is always a create-your-own tile, and each other
 * position shows the image of the theme at the same list index, loaded with Glide behind a
 * progress bar. Both holder types size themselves to a third of the usable screen width at a
 * 90:160 ratio and report taps through onItemClick. Selection is tracked by position: selectTheme
 * rebinds the new and previous tiles, so only the selected tile draws the outline background.
 */
package app.setup.template

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.toPx
import app.model.Theme
import app.ui.util.getScreenWidth
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import app.ui.util.toAbsoluteUrl
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ItemCreateYourTemplateBinding
import com.lanvirix.android.snapcard.databinding.ItemTemplateBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class TemplateAdapter(
    private var themes: List<Theme>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to doing nothing until the owner assigns it, and receives the adapter position of
     * the tapped tile.
     */
    var onItemClick: (Int) -> Unit = {}

    /**
     * Rebinds the new tile and then the old one, and remembers the new one for the next call.
     * Example: with 0 selected, selectTheme(2) rebinds 2 and 0, and previousSelected becomes 2. On
     * the first call the -1 is also passed to notifyItemChanged.
     */
    fun selectTheme(position: Int) {
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousSelected)
        previousSelected = selectedPosition
    }

    var previousSelected: Int = -1
    /**
     * -1 means nothing is selected, so no tile is outlined until selectTheme runs.
     */
    var selectedPosition: Int = -1

    inner class ThemeViewHolder(
        val binding: ItemTemplateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            val rootView = binding.root
            val margin = rootView.context.resources.getDimension(R.dimen.margin_top_default)
            // Three columns across the screen width minus the outer margins and spacing
            val itemWidth =
                ((rootView.context.getScreenWidth() - margin * 2) - (24.toPx * 2)).div(3)

            binding.imgTheme.layoutParams.apply {
                width = itemWidth.toInt()
                height = 160.times(itemWidth).div(90).toInt()
            }

            itemView.setOnDebouncedClickListener {
                // The position is read at tap time and passed on unfiltered, so it can be
                // RecyclerView.NO_POSITION while the item is being removed.
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    inner class CreateYourOwnViewHolder(
        val binding: ItemCreateYourTemplateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Uses the same size rule as ThemeViewHolder, so the first tile lines up with the rest of
         * the grid.
         */
        init {
            val rootView = binding.root
            val margin = rootView.context.resources.getDimension(R.dimen.margin_top_default)
            val itemWidth =
                ((rootView.context.getScreenWidth() - margin * 2) - (24.toPx * 2)).div(3)

            binding.tvCreateYourOwn.layoutParams.apply {
                width = itemWidth.toInt()
                height = 160.times(itemWidth).div(90).toInt()
            }

            itemView.setOnDebouncedClickListener {
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is ThemeViewHolder) {
            // Only reached for positions 1 and up, so list index 0 is never drawn as a theme.
            val theme = themes[position]
            holder.binding.apply {
                progressBar.setVisible()
                // A new listener on each bind targets this holder's progress bar.
                // DiskCacheStrategy.ALL caches both the source and the decoded image.
                Glide
                    .with(holder.itemView.context)
                    .load(theme.image?.src?.toAbsoluteUrl())
                    .addListener(ProgressHidingImageListener(this))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgTheme)

                // Both branches are needed because a recycled view keeps the background from its
                // previous position.
                if (selectedPosition == holder.bindingAdapterPosition) {
                    root.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.bg_template_outline,
                        )
                } else {
                    root.background = null
                }
                // isPremium is nullable, and null is treated as not premium.
                if (theme.isPremium == true) {
                    tvPro.setVisible()
                } else {
                    tvPro.setGone()
                }
            }
        }

        holder.takeIf { it is CreateYourOwnViewHolder }?.let {
            holder as CreateYourOwnViewHolder
            holder.binding.apply {
                // Uses the same outline rule as theme tiles, so the first tile shows as selected
                // when selectedPosition is 0.
                if (selectedPosition == holder.bindingAdapterPosition) {
                    root.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.bg_template_outline,
                        )
                } else {
                    root.background = null
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        if (viewType == 1) {
            ThemeViewHolder(
                ItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        } else {
            CreateYourOwnViewHolder(
                ItemCreateYourTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
        }

    override fun getItemCount(): Int = themes.size

    /**
     * Only position 0 gets type 0. An empty list shows nothing, not even the create tile, because
     * getItemCount follows the list size.
     */
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> 0
            else -> 1
        }
}
