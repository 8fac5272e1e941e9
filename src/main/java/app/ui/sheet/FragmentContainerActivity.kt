package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lanvirix.android.snapcard.R

abstract class FragmentContainerActivity:
    Fragment(
    R.layout.fragment_container
) {

    open fun showFragment(
         fragment: Fragment,
         t: (FragmentTransaction) -> Unit = TransactionNoOp
     ) {
                val transaction = childFragmentManager.beginTransaction()
                // Runs before replace so options set on the transaction apply to this replacement.
                t(transaction)
                transaction.replace(R.id.frContainer, fragment, fragment.javaClass.name)
                transaction.commit()
            // Commits synchronously, so the new fragment is attached when this method returns.
            childFragmentManager.executePendingTransactions()
    }

    object TransactionNoOp: (FragmentTransaction) -> Unit {
        override fun invoke(transaction: FragmentTransaction) = Unit
    }

}
