/*
 * Shows billing products as fixed-width plan cards in a RecyclerView, taking the name and
 * description from a config with the same product id when there is one. The adapter holds
 * selectedPosition. A card click renotifies the old and new rows, then reports the new index
 * through onItemSelected. Each bind draws the selected or unselected look by comparing the row
 * with selectedPosition. The price line comes from getFormattedPrice. For non in-app configs that
 * have a mini unit, the title shows a per-unit price worked out from the billing amount.
 */
package app.paywall

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.ProductConfig
import app.ui.binding.DetailsBinding
import app.ui.util.getScreenWidth
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.snapcard.R
import java.text.NumberFormat
import java.util.Currency

class ProductAdapter(
    private val products: List<ProductDetails>,
    private val productDetails: List<ProductConfig>?
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Index of the highlighted card. Card clicks change it, and so can callers, who then must
     * notify the adapter. Nothing here checks that it is within range.
     */
    var selectedPosition = 0
    /**
     * Runs after a click has updated selectedPosition, with the clicked adapter position. The
     * default does nothing.
     */
    var onItemSelected: (Int) -> Unit = {}

    @SuppressLint("NotifyDataSetChanged")
    inner class ProductViewHolder(
        val binding: DetailsBinding,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Sizes each card so that three cards fit across the screen. Screen width, less three
         * default spaces in pixels, is divided by three; for example, 1080 px with 16 px spaces
         * gives (1080 - 48) / 3 = 344 px.
         */
        init {
            itemView.context.let {
                val screenWidth = it.getScreenWidth()
                val space = it.resources.getDimension(R.dimen.space_default)
                val spaceScreen = 3
                val ignoreSpace = screenWidth - (space * spaceScreen)
                binding.innerLayout.layoutParams.width = (ignoreSpace / spaceScreen).toInt()
            }
            itemView.setOnDebouncedClickListener {
                // The old position must be notified before it is overwritten; otherwise the
                // previous card would never be rebound and would stay highlighted.
                notifyItemChanged(selectedPosition)
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(bindingAdapterPosition)
                onItemSelected(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paywall, parent, false)
        // Child views are looked up in turn; the id of the first missing one is reported.
        var missingId = 0
        // Each lookup records its id before searching, so when a lookup returns null, missingId
        // already names that view for the exception message.
        fun <T : View> find(id: Int): T? {
            missingId = id
            return ViewBindings.findChildViewById(view, id)
        }
        val binding = run {
            val tvDescription = find<AppCompatTextView>(R.id.tvDescription) ?: return@run null
            val tvFreeTrial = find<AppCompatTextView>(R.id.tvFreeTrial) ?: return@run null
            val tvName = find<AppCompatTextView>(R.id.tvName) ?: return@run null
            val tvPrice = find<AppCompatTextView>(R.id.tvPrice) ?: return@run null
            val viewBottom = find<View>(R.id.viewBottom) ?: return@run null
            // viewMain is only required to exist; it is not kept in the binding.
            find<View>(R.id.viewMain) ?: return@run null
            val viewNonFreeTrial = find<View>(R.id.viewNonFreeTrial) ?: return@run null
            // The inflated root must be a ConstraintLayout, because this cast throws before any
            // later lookups run.
            val layout = view as ConstraintLayout
            val viewSelected = find<View>(R.id.viewSelected) ?: return@run null
            val viewTop = find<View>(R.id.viewTop) ?: return@run null
            DetailsBinding(
                layout, tvDescription, tvFreeTrial, tvName, tvPrice, viewBottom, viewNonFreeTrial,
                layout, viewSelected, viewTop
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = products[position]
        // Takes the first config with the same product id. If the config list is null or has no
        // match, the billing name and description are used instead.
        val productDetail = productDetails?.firstOrNull { it.productId == item.productId }
        val name = productDetail?.name ?: item.name
        val titleText = productDetail?.desc ?: item.description

        val context = holder.itemView.context
        val binding = holder.binding

        binding.valueText.text = name
        binding.labelText.text = getFormattedPrice(item)
        // The config type string is compared with "in-app"; in-app configs show the description as
        // the title instead of a unit price.
        val isInAppType = productDetail?.type == "in-app"
        val isFreeTrialEnabled = productDetail?.isFreeTrial == true
        if (isInAppType) {
            binding.titleText.text = titleText
        } else {
            // The unit price is written only when a config exists and its miniUnit is set.
            productDetail?.takeIf { it.miniUnit != null }?.let { detail ->
                val mNumberFormat = NumberFormat.getCurrencyInstance()
                mNumberFormat.maximumFractionDigits = 0
                // Subscriptions take the currency of the last pricing phase of the first offer,
                // which matches how getFormattedPrice picks the price text.
                val currenCode = if (item.productType != "inapp") {
                    item.subscriptionOfferDetails?.let { if (it.isNotEmpty()) it.first().pricingPhases?.pricingPhaseList?.let { list-> if (list.isNotEmpty()) list else null  } else null }?.last()?.priceCurrencyCode ?: ""
                } else {
                    item.oneTimePurchaseOfferDetails?.priceCurrencyCode
                }
                val currency: Currency = Currency.getInstance(currenCode)
                mNumberFormat.currency = currency
                // The amount is in micros, and integer division keeps only whole units before
                // dividing by miniUnit. For example, 4,990,000 micros becomes 4, and with miniUnit
                // 4 this gives 1.0, formatted with no fraction digits.
                val priceBase = if (item.productType != "inapp") {
                    item.subscriptionOfferDetails?.let { if (it.isNotEmpty()) it.first().pricingPhases?.pricingPhaseList?.let { list-> if (list.isNotEmpty()) list else null  } else null }?.last()?.priceAmountMicros ?: 0L
                } else {
                    item.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
                }
                // Whole currency units per mini unit
                val unitFormatted = mNumberFormat.format((priceBase / 1000000).toFloat() / detail.miniUnit!!.toInt())
                binding.titleText.text = "" + unitFormatted + "/" + detail.miniUnitPerOneItem
            }
        }

        if (isFreeTrialEnabled) {
            binding.subtitleText.setVisible()
        } else {
            // Invisible rather than gone, so the subtitle keeps its space and cards with and
            // without a trial line up.
            binding.subtitleText.setInvisible()
        }

        // Both branches set every view they touch, so a recycled holder never keeps the look of
        // its previous row.
        if (holder.bindingAdapterPosition == selectedPosition) {
            binding.firstView.setVisible()
            binding.fourthView.setGone()
            binding.thirdView.background = ContextCompat.getDrawable(context, R.drawable.bg_paywall_selected_item)
            binding.subtitleText.apply {
                if (isFreeTrialEnabled) {
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.rootLayout.context, R.color.colorTransparent))
                    binding.secondView.setGone()
                } else {
                    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.rootLayout.context, R.color.colorNeutral7))
                    binding.secondView.setVisible()
                }
            }
        } else {
            // Unselected cards use the neutral tint on the trial label only when a trial is shown;
            // otherwise the label is invisible anyway.
            binding.secondView.setGone()
            binding.firstView.setGone()
            binding.fourthView.setVisible()
            binding.thirdView.background = ContextCompat.getDrawable(context, R.drawable.bg_edt_default)
            if (isFreeTrialEnabled) {
                binding.subtitleText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.rootLayout.context, R.color.colorNeutral5))
            }
        }
    }

    /**
     * The row count follows the billing product list; configs are only looked up, never counted.
     */
    override fun getItemCount(): Int = products.size
}
