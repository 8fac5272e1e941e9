/*
 * On click, starts CardEditBioActivity for a result through the fragment's editUrlLauncher, with
 * its extras filled by EditBioBundleInitializer.
 */
package app.card.fragment

import android.view.View
import app.ui.util.launchActivityForResult
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioActivity

internal class EditBioClickHandler(private val fragment: CardFragment) :
    (View) -> Unit {
    override fun invoke(item: View) {
        fragment.editUrlLauncher.launchActivityForResult(
            fragment.requireActivity(),
            CardEditBioActivity::class.java,
            EditBioBundleInitializer(fragment),
        )
    }
}
