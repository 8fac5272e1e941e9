/*
 * Hides the fragment's frBackground view only when invoked with exactly 0. For any value, it then
 * paints the given background view with colorBlurBlack50, so a non-zero value changes the color
 * but leaves frBackground's visibility as it was.
 */
package app.cardprofile

import android.view.View
import androidx.core.content.ContextCompat
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileFragment
import app.ui.util.setGone

class BackgroundBlurFadeListener(
    private val fragment: CardEditProfileFragment,
    private val background: View
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value == 0) {
            val frBackground = fragment.binding.frBackground
            frBackground.setGone()
        }
        ContextCompat.getColor(
            fragment.requireContext(),
            R.color.windowBackground
        )
        background.setBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.colorBlurBlack50
            )
        )
    }
}
