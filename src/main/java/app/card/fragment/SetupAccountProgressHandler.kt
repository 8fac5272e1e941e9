/*
 * When called with true, counts the completed setup steps. Under seven, it shows the setup group
 * with a step indicator and an "n of 7" label; at seven or more, it hides the group. Whatever the
 * flag, it then reloads the card detail if a card id is set.
 */
package app.card.fragment

import androidx.constraintlayout.widget.Group
import app.ui.util.setGone
import app.ui.util.setVisible
import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity

internal class SetupAccountProgressHandler(private val fragment: CardFragment) :
    (Boolean) -> Unit {
    override fun invoke(item: Boolean) {
        if (item) {
            val binding = fragment.binding
            val activity = fragment.activity
            val mainActivity = activity as? MainActivity
            // Null isComplete counts as not done; with no MainActivity or step list the count is
            // 0.
            val completed = mainActivity?.stepList
                ?.filter { it.isComplete == true }
                ?.size ?: 0
            if (completed < 7) {
                val group: Group = binding.grSetupAccount
                group.setVisible()
                // For example, 3 completed steps set step 2 and a label built from 3 and 7; a
                // count of 0 sets step -1.
                binding.progressStep.step = completed - 1
                binding.tvStepDone.text = fragment.getString(
                    R.string.step_progress_done,
                    completed,
                    7,
                )
            } else {
                val group: Group = binding.grSetupAccount
                group.setGone()
            }
        }
        // An empty card id skips the detail request.
        if (fragment.cardId.length > 0) {
            fragment.requestCardDetail()
        }
    }
}
