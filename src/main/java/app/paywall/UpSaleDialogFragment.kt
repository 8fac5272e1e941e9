/*
 * Shows an up-sell dialog inside a paywall that offers the parent's upsalePlan in place of its
 * basePlan. onCreateView inflates the layout, checks that each required view exists and builds a
 * ButtonBarBinding from them. It fails fast with the resource name of the first view that is
 * absent. onViewCreated then reads both plans from the parent PaywallFragment, fills the labels
 * from them and wires the buttons, so it depends on binding having been set first. Either plan
 * button sets the parent's isUpsaleSelected flag and passes its plan to handlePlanSelected.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ButtonBarBinding
import app.ui.util.setOnDebouncedClickListener
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.base.BaseActivity
import com.lanvirix.android.snapcard.ui.paywall.PaywallFragment
import java.text.NumberFormat
import java.util.Currency

class UpSaleDialogFragment : BaseDialogFragment() {
    lateinit var binding: ButtonBarBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val res = inflater.inflate(R.layout.fragment_dialog_up_sale,container,false)
        with(res){
            val btnContinue: AppCompatButton? = findViewById(R.id.btnContinue)
            val btnUpgrade: AppCompatButton? = findViewById(R.id.btnUpgrade)
            val imgClose: AppCompatImageButton? = findViewById(R.id.imgClose)
            val imgUpSale: AppCompatImageView? = findViewById(R.id.imgUpSale)
            val tvProductName: TextView? = findViewById(R.id.tvProductName)
            val tvProductPrice: TextView? = findViewById(R.id.tvProductPrice)
            val tvTitle: TextView? = findViewById(R.id.tvTitle)
            // The first required view that is missing is reported
            val missingId = when {
                btnContinue == null -> R.id.btnContinue
                btnUpgrade == null -> R.id.btnUpgrade
                imgClose == null -> R.id.imgClose
                imgUpSale == null -> R.id.imgUpSale
                tvProductName == null -> R.id.tvProductName
                tvProductPrice == null -> R.id.tvProductPrice
                tvTitle == null -> R.id.tvTitle
                else -> {
                    binding = ButtonBarBinding(res as ConstraintLayout,btnContinue,btnUpgrade,imgClose,tvProductName,tvProductPrice)
                    return res
                }
            }
            // Reached only when a view is missing, because the else branch has already returned.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the dialog is not hosted by a PaywallFragment, both plans are null, so no text is set
        // and the two plan buttons do nothing.
        val paywallFragment = parentFragment as? PaywallFragment
        val currentPlan = paywallFragment?.basePlan
        val upSalePlan = paywallFragment?.upsalePlan
        currentPlan?.let {
            binding.firstButton.text = getString(R.string.up_sale_continue_product, it.name)
        }
        upSalePlan?.let {
            binding.firstText.text = getString(R.string.up_sale_name, it.name)
            // Without subscription offers, the price falls back to getFormattedPrice.
            val priceDetails = if(!upSalePlan.subscriptionOfferDetails.isNullOrEmpty()){
                upSalePlan.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList
            } else{
                null
            }
            if(priceDetails.isNullOrEmpty()){
                binding.secondText.text = getString(R.string.up_sale_price, getFormattedPrice(it), it.name)
            }
            else{
                // The last pricing phase in the first offer's list supplies the price.
                val item = priceDetails.last()
                val priceCurrencyCode: String? = item?.priceCurrencyCode
                val priceAmountMicros: Long = item?.priceAmountMicros ?: 0L
                val hostActivity = activity as? BaseActivity
                // Uses the current plan's entry in the paywall config, not the upsell's, and
                // divides by 1 when no entry or count is found.
                val totalUnit = hostActivity?.getAppConfig()?.getPaywallConfig()?.products?.firstOrNull{item -> item.productId == currentPlan?.productId}?.totalUnitSale ?: 1
                // Converts micros to currency units, e.g. 120000000 micros with totalUnit 12 gives
                // 120.0, then 10.0 per unit, which is formatted in the phase's currency with at
                // most two decimals.
                var priceAmount = priceAmountMicros / 1000000f
                priceAmount /= totalUnit
                val formatter = NumberFormat.getCurrencyInstance()
                formatter.maximumFractionDigits = 2
                formatter.currency = Currency.getInstance(priceCurrencyCode)
                val formattedMonthlyPrice: String = formatter.format(priceAmount)
                binding.secondText.text = getString(R.string.up_sale_price, formattedMonthlyPrice,currentPlan?.name)
            }

        }

        binding.backButton.setOnDebouncedClickListener {
            dismiss()
        }
        binding.secondButton.setOnDebouncedClickListener {
            (parentFragment as? PaywallFragment)?.run {
                // The flag is set before handlePlanSelected runs, so the parent sees that the
                // upsell was chosen.
                isUpsaleSelected = true
                handlePlanSelected(upSalePlan,true)
            }
        }
        binding.firstButton.setOnDebouncedClickListener {
            (parentFragment as? PaywallFragment)?.run {
                isUpsaleSelected = false
                handlePlanSelected(currentPlan,true)
            }
        }
    }

}
