/*
 * Shows a list of CardLayout entries in a RecyclerView, drawing each row with one of four holder
 * kinds picked from the entry's layoutType ordinal. onCreateViewHolder inflates the row layout for
 * that style. For the banner, portrait and spotlight styles it builds the binding by hand.
 * onBindViewHolder then fills in the name, the background or cover, and the check mark. Selection
 * is shared state in selectedPosition and previousPosition. A click on any holder updates them,
 * asks RecyclerView to rebind the old and new rows, and then reports the new position through
 * onLayoutSelected.
 */
package app.layoutpicker

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cardedit.background.BackgroundType
import app.glide.GlideOptions
import app.model.CardLayout
import app.model.LayoutStyle
import app.ui.binding.ClassicItemBinding
import app.ui.binding.IconTextDividersBinding
import app.ui.binding.IconTextSeparatorsBinding
import app.ui.binding.RoundedItemBinding
import app.ui.util.AngleConverter
import app.ui.util.setGone
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The adapter only reads layouts by position and never changes the list, so the item count and
 * view types stay fixed unless the caller swaps the adapter.
 */
internal class LayoutAdapter(private val layouts: List<CardLayout>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Holds the last row that was marked selected, so the next click can redraw it unchecked. It
	 * starts at 0 to match selectedPosition, so the first click on another row clears row 0's
	 * highlight.
	 */
	var previousPosition = 0
	/**
	 * Every bind compares each row's bindingAdapterPosition against this value to choose between
	 * the check icon with the selected background and the uncheck icon with no background.
	 */
	var selectedPosition = 0
	/**
	 * Called after every row click with the clicked adapter position. The default does nothing
	 * until the caller assigns a handler.
	 */
	var onLayoutSelected: (Int) -> Unit = {}

	override fun getItemViewType(position: Int): Int {
		// The enum ordinal serves as the view type, so onCreateViewHolder matches against
		// LayoutStyle ordinals. For example, a BANNER entry yields LayoutStyle.BANNER.ordinal and
		// gets a BannerViewHolder.
		return layouts[position].layoutType.ordinal
	}

	override fun getItemCount(): Int = layouts.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)

		return when (viewType) {
			// Classic rows, and any style not matched below, use the generated ClassicItemBinding.
			LayoutStyle.CLASSIC.ordinal -> ClassicViewHolder(ClassicItemBinding.inflate(inflater, parent))

			LayoutStyle.BANNER.ordinal -> {
				// attachToRoot is false because RecyclerView attaches item views itself.
				val view = inflater.inflate(R.layout.item_layout_banner, parent, false)
				// Every required view is looked up in order; the first missing one is reported
				var missingId = R.id.circleImageView
				// Each failed lookup returns from the labelled run block and leaves missingId set
				// to the view that was absent. If every lookup succeeds, the return inside the
				// inline block exits onCreateViewHolder directly. Several views are looked up only
				// to prove they exist and are not kept.
				run bind@{
					ViewBindings.findChildViewById<CircleImageView>(view, missingId) ?: return@bind
					missingId = R.id.guideline
					ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@bind
					missingId = R.id.imgBannerCover
					val roundedImage = ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@bind
					missingId = R.id.imgSelect
					val image = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
					missingId = R.id.tvName
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.tvNameLayout
					val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view1
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view2
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view3
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.viewBackground
					ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					missingId = R.id.viewCircleAvatar
					ViewBindings.findChildViewById<CircleImageView>(view, missingId) ?: return@bind
					missingId = R.id.viewContainer
					val divider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					// The cast assumes the layout's root is a ConstraintLayout. The viewContainer
					// view is stored in the binding's divider slot, which onBindViewHolder later
					// uses for the selected background.
					return BannerViewHolder(RoundedItemBinding(view as ConstraintLayout, roundedImage, image, titleText, divider))
				}
				// This is reached only when a lookup above failed. getResourceName turns the
				// numeric id into its full resource name for the message.
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			LayoutStyle.PORTRAIT.ordinal -> {
				val view = inflater.inflate(R.layout.item_layout_portrait, parent, false)
				// Every required view is looked up in order; the first missing one is reported
				var missingId = R.id.circleImageView
				// Same labelled-run pattern as the banner branch. Of the portrait views, only the
				// select image, name text, container and overlay are kept in the binding.
				run bind@{
					ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
					missingId = R.id.imgSelect
					val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
					missingId = R.id.tvName
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.tvNameLayout
					val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view1
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view2
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view3
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.viewBackground
					ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					missingId = R.id.viewContainer
					val container = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					missingId = R.id.viewOverlayPortrait
					val overlay = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					return PortraitViewHolder(IconTextDividersBinding(view as ConstraintLayout, imageView, textView, container, overlay))
				}
				// This is reached only when a portrait view lookup failed.
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			LayoutStyle.SPOTLIGHT.ordinal -> {
				val view = inflater.inflate(R.layout.item_layout_spotlight, parent, false)
				// Every required view is looked up in order; the first missing one is reported
				var missingId = R.id.circleImageView
				// Same labelled-run pattern. The spotlight binding keeps the select image, name
				// text, container and the spotlight view.
				run bind@{
					ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
					missingId = R.id.imgSelect
					val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@bind
					missingId = R.id.tvName
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.tvNameLayout
					val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view1
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view2
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.view3
					ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@bind
					missingId = R.id.viewBackground
					ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					missingId = R.id.viewContainer
					val container = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					missingId = R.id.viewSpotlight
					val spotlight = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
					return SpotlightViewHolder(IconTextSeparatorsBinding(view as ConstraintLayout, imageView, textView, container, spotlight))
				}
				// This is reached only when a spotlight view lookup failed.
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}

			else -> ClassicViewHolder(ClassicItemBinding.inflate(inflater, parent))
		}
	}

	/**
	 * Dispatches on the holder class, and each branch reads layouts[position]. Recycled holders
	 * keep the state of their previous row, so every branch sets both outcomes of each state it
	 * touches, such as checked and unchecked.
	 */
	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is ClassicViewHolder -> {
				val item = layouts[position]

				with(holder.binding) {
					nameText.text = item.name
					// Any other background type falls to else and leaves the views as the recycled
					// holder last drew them.
					when (item.pageBackgroundType) {
						BackgroundType.SOLID -> {
							backgroundImage.setImageDrawable(null)
							if(item.backgroundSolid.toString().isNotEmpty()){
								// A null backgroundSolid falls back to the colorWhite resource as
								// the tint.
								backgroundImage.backgroundTintList = ColorStateList.valueOf(item.backgroundSolid ?: ContextCompat.getColor(holder.itemView.context, R.color.colorWhite))
							} else {
								backgroundImage.backgroundTintList = null
							}

						}

						BackgroundType.GRADIENT -> {
							backgroundImage.setImageDrawable(null)
							// A null or empty color list shows the rounded fill drawable tinted
							// white.
							if(item.backgroundGradient.isNullOrEmpty()) {
								backgroundImage.background = ContextCompat.getDrawable(root.context, R.drawable.bg_fill_rounded)
								backgroundImage.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.colorWhite))
							} else {
								// Each string goes through Color.parseColor, which throws
								// IllegalArgumentException on a string it cannot parse. With two
								// colors and a null angle, the result is a top-to-bottom gradient
								// from the first color to the second.
								item.backgroundGradient?.let { gradient ->
									val colors = gradient.map { color ->
										Color.parseColor(color)
									}.toIntArray()

									val gradientDrawable = GradientDrawable(
										item.angle?.let(AngleConverter::toGradientOrientation) ?: GradientDrawable.Orientation.TOP_BOTTOM,
										colors
									)

									// GradientDrawable takes cornerRadius in pixels, so this value
									// does not scale with screen density.
									gradientDrawable.cornerRadius = 16f
									// The tint is cleared first, because a tint left over from a
									// solid-color bind would recolor the gradient.
									backgroundImage.backgroundTintList = null
									backgroundImage.background = gradientDrawable
								}
							}
						}

						BackgroundType.IMAGE -> {
							// A remote backgroundUrl takes precedence over a local backgroundUri.
							if(item.backgroundUrl != null) {
								Glide.with(root)
									.load(item.backgroundUrl)
									.apply(GlideOptions.defaultOptions)
									.into(backgroundImage)
							} else if (item.backgroundUri != null) {
								Glide.with(root)
									.load(item.backgroundUri.toString())
									.apply(GlideOptions.defaultOptions)
									.into(backgroundImage)
							} else {
								Glide.with(root)
									.load(item.backgroundUri.toString())
									.apply(GlideOptions.defaultOptions)
									.into(backgroundImage)
								// When neither source is set, the row also gets the white rounded
								// fill behind the image view.
								backgroundImage.background = ContextCompat.getDrawable(root.context, R.drawable.bg_fill_rounded)
								backgroundImage.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.colorWhite))
							}
						}
						else -> Unit
					}


					// Comparing with bindingAdapterPosition rather than position uses the holder's
					// current place in this adapter.
					if (holder.bindingAdapterPosition == selectedPosition) {
						image.setImageResource(R.drawable.ic_check)
						container.background = ContextCompat.getDrawable(root.context, R.drawable.bg_button_selected)
					} else {
						image.setImageResource(R.drawable.ic_uncheck)
						container.background = null
					}
				}
			}

			is BannerViewHolder -> {
				val item = layouts[position]

				with(holder.binding) {
					titleText.text = item.name

					// A local bannerCover takes precedence over bannerCoverUrl. Only the URL load
					// applies GlideOptions.defaultOptions.
					when {
						item.bannerCover != null -> {
							item.bannerCover?.let { uri ->
								Glide.with(root)
									.load(uri)
									.into(roundedImage)
								// The placeholder color set by the no-cover case is cleared, so a
								// recycled holder does not show it behind the loaded cover.
								roundedImage.background = null
							}
						}

						item.bannerCoverUrl != null -> {
							item.bannerCoverUrl?.let { url ->
								Glide.with(root)
									.load(url)
									.apply(GlideOptions.defaultOptions)
									.into(roundedImage)
								roundedImage.background = null
							}
						}

						else -> {
							// The image is cleared so a recycled holder does not keep the previous
							// row's cover over the placeholder color.
							roundedImage.setImageDrawable(null)
							roundedImage.setBackgroundColor(ContextCompat.getColor(root.context, R.color.colorWhiteButtonLayout))
						}
					}

					if (holder.bindingAdapterPosition == selectedPosition) {
						image.setImageResource(R.drawable.ic_check)
						// The selected background goes on the viewContainer view held in divider.
						divider.background = ContextCompat.getDrawable(root.context, R.drawable.bg_button_selected)
					} else {
						image.setImageResource(R.drawable.ic_uncheck)
						divider.background = null
					}
				}
			}

			is PortraitViewHolder -> {
				val item = layouts[position]

				with(holder.binding) {
					textView.text = item.name
					// The overlay color string is parsed and applied as a tint. A null value
					// removes the tint, so a recycled row does not keep the old color.
					item.backgroundOverlay?.let {
						view2.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
					} ?: run {
						view2.backgroundTintList = null
					}

					if (holder.bindingAdapterPosition == selectedPosition) {
						imageView.setImageResource(R.drawable.ic_check)
						view.background = ContextCompat.getDrawable(root.context, R.drawable.bg_button_selected)
					} else {
						imageView.setImageResource(R.drawable.ic_uncheck)
						view.background = null
					}
				}
			}

			is SpotlightViewHolder -> {
				val item = layouts[position]

				with(holder.binding) {
					textView.text = item.name

					// layoutOverlayEnabled is a nullable Boolean, and null is treated like false,
					// which hides the view.
					if (item.layoutOverlayEnabled == true) {
						view2.setVisible()
					} else {
						view2.setGone()
					}

					if (holder.bindingAdapterPosition == selectedPosition) {
						imageView.setImageResource(R.drawable.ic_check)
						view1.background = ContextCompat.getDrawable(root.context, R.drawable.bg_button_selected)
					} else {
						imageView.setImageResource(R.drawable.ic_uncheck)
						view1.background = null
					}
				}
			}
		}
	}

	/**
	 * The listener is set once per holder in init and reads bindingAdapterPosition at click time,
	 * so it stays correct after the holder is rebound to another row. The order matters:
	 * selectedPosition changes before the two notifications so both rows rebind against the new
	 * value, and previousPosition is notified before it is overwritten. For example, with row 0
	 * selected, tapping row 3 sets selectedPosition to 3, rebinds rows 3 and 0, sets
	 * previousPosition to 3 and calls onLayoutSelected(3). Tapping the already selected row just
	 * rebinds it twice.
	 */
	inner class ClassicViewHolder(val binding: ClassicItemBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnDebouncedClickListener {
				selectedPosition = bindingAdapterPosition
				this@LayoutAdapter.notifyItemChanged(selectedPosition)
				this@LayoutAdapter.notifyItemChanged(previousPosition)
				previousPosition = bindingAdapterPosition
				onLayoutSelected(bindingAdapterPosition)
			}
		}
	}

	/**
	 * Runs the same selection sequence as ClassicViewHolder. The four click handlers are copies,
	 * so any change to selection behavior must be repeated in each one.
	 */
	inner class BannerViewHolder(val binding: RoundedItemBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnDebouncedClickListener {
				selectedPosition = bindingAdapterPosition
				this@LayoutAdapter.notifyItemChanged(selectedPosition)
				this@LayoutAdapter.notifyItemChanged(previousPosition)
				previousPosition = bindingAdapterPosition
				onLayoutSelected(bindingAdapterPosition)
			}
		}
	}

	/**
	 * Runs the same selection sequence for portrait rows, with the same shared position fields and
	 * callback.
	 */
	inner class PortraitViewHolder(val binding: IconTextDividersBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnDebouncedClickListener {
				selectedPosition = bindingAdapterPosition
				this@LayoutAdapter.notifyItemChanged(selectedPosition)
				this@LayoutAdapter.notifyItemChanged(previousPosition)
				previousPosition = bindingAdapterPosition
				onLayoutSelected(bindingAdapterPosition)
			}
		}
	}

	/**
	 * Runs the same selection sequence for spotlight rows, which keeps all four styles in one
	 * single-selection group.
	 */
	inner class SpotlightViewHolder(val binding: IconTextSeparatorsBinding) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.root.setOnDebouncedClickListener {
				selectedPosition = bindingAdapterPosition
				this@LayoutAdapter.notifyItemChanged(selectedPosition)
				this@LayoutAdapter.notifyItemChanged(previousPosition)
				previousPosition = bindingAdapterPosition
				onLayoutSelected(bindingAdapterPosition)
			}
		}
	}
}
