/*
 * Lists paywall benefits, one row per BenefitData, each with a feature text, a check or uncheck
 * icon and a divider line. onCreateViewHolder verifies the row layout's children in turn and
 * builds ImageTextViewBinding from them. onBindViewHolder then fills each row from the benefit at
 * that position. The list is fixed at construction and only read.
 */
package app.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanvirix.android.snapcard.R
import app.ui.binding.ImageTextViewBinding
import app.model.BenefitData
import app.ui.util.setGone
import app.ui.util.setVisible

class BenefitAdapter(private val benefits: List<BenefitData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class BenefitViewHolder(val binding: ImageTextViewBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int = benefits.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paywall_benefit, parent, false)
        // missingId is advanced before each lookup so the thrown message names the first absent
        // view; imgPro must exist but is not part of the binding, and the row root must be a
        // ConstraintLayout or the cast fails.
        var missingId = R.id.imgBasic
        val imgBasic = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgBasic)
        if (imgBasic != null) {
            missingId = R.id.imgPro
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgPro) != null) {
                missingId = R.id.tvTitle
                val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                if (tvTitle != null) {
                    missingId = R.id.viewLine
                    val viewLine = ViewBindings.findChildViewById<View>(view, R.id.viewLine)
                    if (viewLine != null) {
                        val binding = ImageTextViewBinding(view as ConstraintLayout, imgBasic, tvTitle, viewLine)
                        return BenefitViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BenefitViewHolder).let {
            val benefit = benefits[position]
            val binding = it.binding
            binding.textView.text = benefit.feature
            // isBasic alone picks the icon: true shows ic_paywall_check, false shows
            // ic_paywall_uncheck.
            val icon = if (benefit.isBasic) R.drawable.ic_paywall_check else R.drawable.ic_paywall_uncheck
            binding.imageView.setImageResource(icon)
            // The last row has no divider below it.
            if (it.bindingAdapterPosition == benefits.size - 1) {
                binding.divider.setGone()
            } else {
                binding.divider.setVisible()
            }
        }
    }
}
