/*
 * Binds a list of animation choices into RecyclerView rows, each with a name, a neutral-tinted
 * Lottie preview, a premium badge and a check mark. A row click passes the adapter position to
 * onItemClick. Nothing in the adapter changes selectedPosition, so the caller must set it and
 * rebind rows. Each animation's value string is matched against AnimationType to pick its raw
 * Lottie file.
 */
package app.ui.cardlayout

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.Animation as Animation2
import app.ui.util.setOnDebouncedClickListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.ItemAnimationBinding

class AnimationListAdapter(

    val animations: List<Animation2>


) : RecyclerView.Adapter<AnimationListAdapter.AnimationViewHolder>() {

    var onItemClick: (Int) -> Unit = { }
    /**
     * This row is shown as checked. It defaults to 0, so the first row stays checked until the
     * caller sets another value and rebinds.
     */
    var selectedPosition = 0
    var pendingPosition = 0

    inner class AnimationViewHolder(val binding: ItemAnimationBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnDebouncedClickListener {
                // The position is read at click time, so it follows later moves. It is
                // RecyclerView.NO_POSITION (-1) once the holder is detached from the adapter.
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationViewHolder {
        return AnimationViewHolder(ItemAnimationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = animations.size

    override fun onBindViewHolder(holder: AnimationViewHolder, position: Int) {
        val animation = animations[position]
        val binding = holder.binding
        binding.tvNameAnimation.text = animation.name
        if (animation.value == AnimationType.NONE.type) {
            binding.lottieAnimation.setAnimation(R.raw.swing)
            // NONE reuses the swing file but stays paused, so it shows a still preview, and a
            // recycled row stops playing.
            binding.lottieAnimation.pauseAnimation()
        } else {
            binding.lottieAnimation.setAnimation(
                when (animation.value) {
                    AnimationType.SHAKE.type -> R.raw.shake
                    AnimationType.TADA.type -> R.raw.tada
                    AnimationType.PULSE.type -> R.raw.pulse
                    AnimationType.JUMP.type -> R.raw.bounce
                    AnimationType.SWING.type -> R.raw.swing
                    AnimationType.JELLO.type -> R.raw.jello
                    AnimationType.RUBBER_BAND.type -> R.raw.rubber_band
                    else -> R.raw.bounce
                }
            )
            binding.lottieAnimation.playAnimation()
        }
        // Tint every layer of the preview with the neutral colour
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> = LottieValueCallback(
            SimpleColorFilter(ContextCompat.getColor(binding.root.context, R.color.colorNeutral2))
        )
        binding.lottieAnimation.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
        // A null isPremium fails the comparison with true, so the badge is hidden.
        binding.tvPro.setVisibility(if (animation.isPremium == true) View.VISIBLE else View.GONE)

        var backgroundDrawable: Drawable? = null
        // Both branches set the icon, and a null background is assigned explicitly, because
        // recycled holders keep the previous row's check and background.
        if (selectedPosition == holder.bindingAdapterPosition) {
            binding.imgCheck.setImageResource(R.drawable.ic_check)
            backgroundDrawable =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_animation_selected)
        } else {
            binding.imgCheck.setImageResource(R.drawable.ic_uncheck)
        }
        binding.viewBackground.background = backgroundDrawable
    }

    /**
     * Each type must equal Animation.value exactly, case included, for a row to get its own file.
     */
    enum class AnimationType(val type: String) {
        NONE("none"),
        SHAKE("shake"),
        TADA("tada"),
        PULSE("pulse"),
        JUMP("jump"),
        SWING("swing"),
        JELLO("jello"),
        RUBBER_BAND("rubber_band"),
    }
}
