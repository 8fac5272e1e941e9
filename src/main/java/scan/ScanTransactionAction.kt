package scan

import androidx.fragment.app.FragmentTransaction
import app.ui.util.applySlideInUp

/** The scan screen's fragments slide in from the bottom and leave downwards when popped. */
object ScanTransactionAction : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.applySlideInUp()
    }
}
