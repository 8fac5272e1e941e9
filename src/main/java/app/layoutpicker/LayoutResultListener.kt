/*
 * Relays a child's REQUEST_COLOR result to this fragment's parent as REQUEST_LAYOUT when something
 * was selected or a URI came back, passing the URI along even when it is null.
 */
package app.layoutpicker

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.ui.binding.PagedListBinding

class LayoutResultListener(
    val owner: EditLayoutFragment,
    val binding: PagedListBinding,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val bundleUri = result.getString("ARG_URI")
        val selected = result.getBoolean("ARG_SELECTED")
        if (selected || bundleUri != null) {
            val bundle = Bundle().apply { putString("ARG_URI", bundleUri) }
            owner.setFragmentResult("REQUEST_LAYOUT", bundle)
        }
        // Row 0 is refreshed even when nothing is forwarded.
        binding.recyclerView.adapter?.notifyItemChanged(0)
    }
}
