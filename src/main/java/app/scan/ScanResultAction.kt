/*
 * Fragment transaction callback that applies the slide-in-from-right transition to the transaction
 * it is given.
 */
package app.scan

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInRight
import kotlin.jvm.internal.Lambda

object ScanResultAction : Lambda<Unit>(1), Function1<FragmentTransaction, Unit> {
    override fun invoke(it: FragmentTransaction) {
        it.applySlideInRight()
    }
}
