/*
 * Switches the scan screen between its paper-card view group and its QR-scan view group according
 * to an integer mode, so exactly one of the two is visible.
 */
package com.lanvirix.android.snapcard.ui.scan

import com.lanvirix.android.snapcard.databinding.FragmentScanBinding
import app.ui.util.setGone
import app.ui.util.setVisible

class PaperCardVisibilityToggle(
    private val binding: FragmentScanBinding
) : (Int) -> Unit {

    override fun invoke(mode: Int) {
        // The mode is compared with the enum ordinal, so any other value, including an unknown
        // one, shows the QR group.
        if (mode == ScanFragment.ScanMode.PAPER_CARD.ordinal) {
            binding.groupPaperCard.setVisible()
            binding.groupQRScan.setGone()
        } else {
            binding.groupPaperCard.setGone()
            binding.groupQRScan.setVisible()
        }
    }
}
