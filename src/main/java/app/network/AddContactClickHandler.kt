/*
 * Click handler that starts AddContactActivity for a result through the fragment's
 * permissionLauncher, with the fragment's activity as host and NoOpBundleLambda2 as the last
 * argument.
 */
package app.network

import android.view.View
import app.ui.util.NoOpBundleLambda2
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.network.add.AddContactActivity

internal class AddContactClickHandler(private val fragment: NetworkFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.permissionLauncher.launchActivityForResult(
            fragment.requireActivity(),
            AddContactActivity::class.java,
            NoOpBundleLambda2
        )
    }
}
