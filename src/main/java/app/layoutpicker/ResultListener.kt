/*
 * One listener class serves two screens, chosen by kind: 0 handles the layout fragment's banner
 * result, and any other value handles the scan screen's message dialog. target and owner are cast
 * inside each branch, so they must match the kind given.
 */
package app.layoutpicker

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import app.ui.binding.PagedListBinding
import app.ui.binding.ScanCameraBinding
import app.ui.sheet.BaseMvpFragment
import app.ui.util.openAppSettings
import com.lanvirix.android.snapcard.ui.scan.ScanFragment

class ResultListener(
    val target: BaseMvpFragment,
    val owner: Any,
    val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> handleBannerSelection(target as EditLayoutFragment,
                owner as PagedListBinding, result)
            else -> {
                handleGalleryRequest(target as ScanFragment,
                    owner as ScanCameraBinding, requestKey, result)
            }
        }
    }

    private fun handleBannerSelection(
        fragment: EditLayoutFragment,
        binding: PagedListBinding,
        result: Bundle,
    ) {
        val bundleUri = result.getString("ARG_URI")
        val selected = result.getBoolean("ARG_IS_SELECTED")
        // A URI with selected false is still forwarded; when neither is present, nothing is sent.
        if (selected || bundleUri != null) {
            fragment.setFragmentResult("REQUEST_LAYOUT_BANNER", Bundle().apply {
                putString("ARG_URI", bundleUri)
            })
        }
        // Row 1 is refreshed in every case.
        binding.recyclerView.adapter?.notifyItemChanged(1)
    }

    private fun handleGalleryRequest(
        fragment: ScanFragment,
        binding: ScanCameraBinding,
        requestKey: String,
        result: Bundle,
    ) {
        // Results under any other key are ignored.
        if (requestKey != "request_message_dialog") return
        if (result.getBoolean("action_message_dialog")) {
            val activity = fragment.requireActivity()
            // App settings open only when the dialog reported its action as true.
            fragment.galleryLauncher.openAppSettings(activity)
        }
        // Reset whether or not settings were opened.
        binding.scanCameraView.processing = false
    }
}
