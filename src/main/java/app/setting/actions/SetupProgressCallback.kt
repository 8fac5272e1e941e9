/*
 * On a successful result, counts the completed entries in MainActivity's stepList and shows a
 * progress group with "n of 7" text. It hides the group once seven or more are complete, then
 * requests the user.
 */
package app.setting.actions

import com.lanvirix.android.snapcard.R
import com.lanvirix.android.snapcard.ui.main.MainActivity
import app.ui.util.setGone
import app.ui.util.setVisible

class SetupProgressCallback(
    private val fragment: SettingFragment
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (!isSuccess) return
        with(SettingFragment) {
            with(fragment.binding) {
                // A missing activity, a non-MainActivity host or a null list all give 0 steps.
                val steps = (fragment.activity as? MainActivity)?.stepList
                    ?.filter { it.isComplete == true }?.size ?: 0
                // the account setup has 7 steps; hide the progress once all are done
                if (steps < 7) {
                    grSetupAccount.setVisible()
                    // The seek bar step is zero-based: 3 completed steps gives step 2, and 0 gives
                    // -1.
                    seekBar.step = steps - 1
                    textView5.text =
                        fragment.getString(R.string.step_progress_done, steps, 7)
                } else {
                    grSetupAccount.setGone()
                }
            }
            // Runs on every successful call, whether the group was shown or hidden.
            fragment.requestUser()
        }
    }
}
