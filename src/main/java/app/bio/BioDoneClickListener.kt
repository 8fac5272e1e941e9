/*
 * Saves the edited bio as the activity result, then closes the screen.
 */
package app.bio

import android.view.View
import app.ui.binding.EditTextRowBinding
import app.ui.util.setResultWithExtras
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioFragment

class BioDoneClickListener(private val bioFragment: CardEditBioFragment, private val binding: EditTextRowBinding
) : (View) -> Unit {
    override fun invoke(p1: View) {
        bioFragment.activity?.setResultWithExtras(
            BioResultBundleWriter(binding)
        )
        // Runs after the result is set, so the bio is stored before the screen closes.
        bioFragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
