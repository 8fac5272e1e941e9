/*
 * Fragment transaction callback that leaves the transaction it receives untouched.
 */
package app.ui.addconnection

import androidx.fragment.app.FragmentTransaction

object IgnoreResultAction : (FragmentTransaction) -> Unit {
    override fun invoke(it: FragmentTransaction) {
        // Ignore
    }
}
