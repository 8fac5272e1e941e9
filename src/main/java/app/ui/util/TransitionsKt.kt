/*
 * Sets enter and pop-exit slide animations on fragment transactions, while exit and pop-enter stay
 * unanimated.
 */
package app.ui.util

import androidx.fragment.app.FragmentTransaction
import com.lanvirix.android.snapcard.R

fun FragmentTransaction.applySlideInRight() {
    setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
}

fun FragmentTransaction.applySlideInUp() {
    setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down)
}
