/*
 * Shows gradient presets as tiles, four per screen row, and highlights one selected tile. Each
 * tile is painted with a GradientDrawable built from its preset's angle, colours and corner
 * radius. A tap on a tile and a call to selectPosition both move the selection the same way: they
 * redraw the new and the previous tile, then report or store the position. onColorClick gives the
 * tapped position to the caller.
 */
package app.cardedit.background

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.GradientPreset
import app.ui.binding.ConstraintPanelBinding
import app.ui.util.AngleConverter
import app.ui.util.getScreenWidth
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R

class GradientAdapter(private val items: List<GradientPreset>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds -1 until a tile is selected, so no tile matches and none is highlighted.
     */
    private var selectedPosition = -1
    /**
     * Remembers the last highlighted position so that tile can be redrawn without the highlight
     * when the selection moves.
     */
    private var previousPosition = -1

    var onColorClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_gradient,
                parent,
                false
            )

        // The lookup has to succeed, because the binding below needs the gradient view; if it is
        // missing, the error names the resource.
        val gradientView =
            ViewBindings.findChildViewById<View>(view, R.id.viewGradient)
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(view.resources.getResourceName(R.id.viewGradient))
                )

        val layout = view as ConstraintLayout

        val binding = ConstraintPanelBinding(layout, gradientView, layout)

        return GradientViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val vh = holder as GradientViewHolder

        val item = items[position]

        // Only the selected tile gets the rounded highlight background; every other rebound tile
        // gets null, which clears a highlight left over from recycling.
        val drawable =
            if (selectedPosition == vh.bindingAdapterPosition)
                androidx.core.content.ContextCompat.getDrawable(
                    vh.itemView.context,
                    R.drawable.bg_radius_6
                )
            else null

        vh.binding.root.background = drawable

        val drawableGradient =
            GradientDrawable(
                AngleConverter.toGradientOrientation(item.angle),
                item.colors
                    .map {
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse, so every preset colour must be in a format it accepts.
                        Color.parseColor(
                            it
                        )
                    }
                    .toIntArray()
            )

        drawableGradient.cornerRadius = item.cornerRadius

        vh.binding.divider.background =
            drawableGradient
    }

    override fun getItemCount(): Int =
        items.size

    /**
     * Notifies the new and the old position before previousPosition is overwritten; if the order
     * were reversed, the old tile would keep its highlight.
     */
    fun selectPosition(position: Int){
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
        previousPosition = selectedPosition
    }

    inner class GradientViewHolder(
        val binding: ConstraintPanelBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        init {

            // This sizing runs once per holder, not per bind, because every tile has the same
            // size.
            val paddingHorizontalBetweenItem =
                itemView.context.resources.getDimension(R.dimen.space_default)

            // Four items per row, separated by five gaps
            val itemW =
                (itemView.context.getScreenWidth() - 5 * paddingHorizontalBetweenItem) / 4

            // Keeps a 48:82 aspect ratio; for example, a 1080 px screen with 16 px gaps gives
            // (1080 - 80) / 4 = 250 px wide and 48 * 250 / 82 ≈ 146 px high.
            val itemH =
                48 * itemW / 82


            itemView.layoutParams.width =
                itemW.toInt()

            itemView.layoutParams.height =
                itemH.toInt()

            // Repeats the steps of selectPosition using the holder's current adapter position,
            // then tells the caller which tile was tapped.
            binding.panel.setOnDebouncedClickListener {

                selectedPosition = bindingAdapterPosition

                notifyItemChanged(selectedPosition)

                notifyItemChanged(previousPosition)

                previousPosition = bindingAdapterPosition

                onColorClick(bindingAdapterPosition)
            }
        }
    }
}
