/*
 * Reacts to a switch toggle in one of two fragments, chosen by kind: 0 means the owner is a
 * SpotlightFragment and any other value means a MyQRFragment, and the cast throws if the owner
 * does not match.
 */
package app.ui.spotlight

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.setFragmentResult
import app.model.CardLayout
import app.model.LayoutStyle
import app.myqr.MyQRFragment
import app.ui.sheet.BaseMvpFragment
import app.ui.util.setGone
import app.ui.util.setVisible

class SpotlightCheckListener(private val owner: BaseMvpFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = owner as SpotlightFragment
                // With no profile, nothing is updated and no result is sent.
                val profile = fragment.requireViewModel().profile ?: return
                profile.layoutOverlayEnabled = isChecked

                val styles = fragment.requireViewModel().layoutStylesCopy
                val spotlightStyle = styles.firstOrNull { layout: CardLayout -> layout.layoutType == LayoutStyle.SPOTLIGHT }
                // The copied layout style is kept in step with the profile; if no SPOTLIGHT style
                // exists, only the profile changes.
                spotlightStyle?.layoutOverlayEnabled = isChecked

                // A result is posted only when the switch ends away from its state at view
                // creation; starting unchecked, checking posts, unchecking does not, and checking
                // again posts again.
                if (isChecked != fragment.overlayWasEnabled) {
                    fragment.setFragmentResult("REQUEST_SPOTLIGHT", Bundle())
                }
            }

            else -> {
                val fragment = owner as MyQRFragment

                val jobTextView: AppCompatTextView = fragment.binding.tvJob
                // Checked hides the job line and unchecked shows it.
                if (isChecked) {
                    jobTextView.setGone()
                } else {
                    jobTextView.setVisible()
                }
            }
        }
    }
}
