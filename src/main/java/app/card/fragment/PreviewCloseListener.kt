/*
 * Close handler that posts an empty result under request_preview_dialog, then dismisses the
 * preview sheet.
 */
package app.card.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

internal class PreviewCloseListener(private val host: PreviewFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        host.setFragmentResult("request_preview_dialog", bundleOf())
        host.dismiss()
    }
}
