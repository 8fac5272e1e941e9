/*
 * Builds a FragmentDialogEnjoyBinding for an inflated dialog view after checking that btnYes,
 * imgClose, imgEnjoy, tvDesc and tvTitle exist, in that order. The first missing view stops the
 * checks, and a NullPointerException reports it by its resource name.
 */
package app.enjoy.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.databinding.FragmentDialogEnjoyBinding

class DialogEnjoyBinder : (View) -> FragmentDialogEnjoyBinding {
    override fun invoke(view: View): FragmentDialogEnjoyBinding {
        // Id of the view currently looked up, reported if it is missing
        var i = R.id.btnYes
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnYes)
        if (button != null) {
            i = R.id.imgClose
            val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgClose)
            if (imgClose != null) {
                i = R.id.imgEnjoy
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgEnjoy) != null) {
                    i = R.id.tvDesc
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDesc) != null) {
                        i = R.id.tvTitle
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle) != null) {
                            // Reached only when all five lookups found a view.
                            val binding =
                                FragmentDialogEnjoyBinding.bind(view)
                            return binding
                        }
                    }
                }
            }
        }
        // For example, if imgClose is absent, i was set to R.id.imgClose just before that lookup,
        // so the message names imgClose rather than btnYes.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
