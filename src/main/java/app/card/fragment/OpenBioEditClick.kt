/*
 * Click handler that launches the bio edit activity through the fragment's editUrlLauncher,
 * passing an EditBioBundleInitializer built from the fragment.
 */
package app.card.fragment

import android.view.View
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioActivity
import app.ui.util.launchActivityForResult

internal class OpenBioEditClick(private val owner: CardFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment = owner
        // requireActivity throws if the fragment is not attached to an activity.
        fragment.editUrlLauncher.launchActivityForResult(
            fragment.requireActivity(),
            CardEditBioActivity::class.java,
            EditBioBundleInitializer(fragment)
        )
    }
}
