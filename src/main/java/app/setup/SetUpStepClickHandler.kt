/*
 * Handles a tap on a set-up step by its position, acting only when that step in the host
 * MainActivity's stepList is explicitly incomplete. Most positions launch a distinct activity
 * through one of the fragment's launchers, passing a bundle initializer. Positions 1 and 6 instead
 * switch the main pager to its first page and drive the card fragment directly. Steps 0, 1 and 6
 * call prepareNavigation before acting.
 */
package app.setup

import app.card.fragment.HostFragment
import app.ui.main.StepType
import app.ui.util.launchActivityForResult
import app.ui.util.launchActivityForResultSlideUp
import com.lanvirix.android.snapcard.ui.card.change.edit.bio.CardEditBioActivity
import com.lanvirix.android.snapcard.ui.card.content.edit.CardContentEditActivity
import com.lanvirix.android.snapcard.ui.card.profile.CardEditProfileActivity
import com.lanvirix.android.snapcard.ui.card.share.ShareCardActivity
import com.lanvirix.android.snapcard.ui.main.MainActivity
import com.lanvirix.android.snapcard.ui.setting.account.SettingAuthActivity
import androidx.activity.result.PickVisualMediaRequest
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ProgressSetUpAccountDialogFragment.eventSetUpStepClicked
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class SetUpStepClickHandler(receiver: Any?) : FunctionReferenceImpl(1, receiver, ProgressSetUpAccountDialogFragment::class.java, "eventSetUpStepClicked", "eventSetUpStepClicked(I)V", 0), Function1<Int, Unit> {
    /**
     * position indexes the activity's stepList; an index outside it makes get throw rather than
     * return null.
     */
    override fun invoke(position: Int) {
        val f = this.receiver as ProgressSetUpAccountDialogFragment
        // This is null when the fragment has no activity or its host is not a MainActivity, and
        // then nothing happens.
        val stepList = (f.activity as? MainActivity)?.stepList
        stepList?.get(position)?.let { step ->
            when (position) {
                // Only false triggers an action, so a null isComplete leaves the tap ignored,
                // whereas the adapter draws null as unchecked.
                0 -> if (step.isComplete == false) {
                    f.prepareNavigation()
                    f.addPhoneLauncher.launchActivityForResult(f.requireActivity(), SettingAuthActivity::class.java, AddPhoneBundleInitializer)
                }

                // Moves the pager to page 0 and then asks the card fragment, found at
                // StepType.CARD.ordinal, to open its media picker. Any null or failed cast in that
                // chain skips the launch without error.
                1 -> if (step.isComplete == false) {
                    f.prepareNavigation()
                    (f.activity as? MainActivity)?.binding?.viewPager?.setCurrentItem(0)
                    ((f.activity as? MainActivity)?.getFragmentAt(StepType.CARD.ordinal) as? HostFragment)?.cardFragment?.mediaPickerLauncher?.launch(
                        PickVisualMediaRequest()
                    )
                }

                // Steps 2 through 5 skip prepareNavigation and each pass an initializer built with
                // the fragment; steps 2 and 5 use the slide-up launch variant.
                2 -> if (step.isComplete == false) {
                    f.bottomCardIdLauncher.launchActivityForResultSlideUp(f.requireActivity(), CardEditProfileActivity::class.java, BottomCardIdBundleInitializer(f))
                }

                3 -> if (step.isComplete == false) {
                    f.bioLauncher.launchActivityForResult(f.requireActivity(), CardEditBioActivity::class.java, BioBundleInitializer(f))
                }

                4 -> if (step.isComplete == false) {
                    f.cardIdLauncher.launchActivityForResult(f.requireActivity(), CardContentEditActivity::class.java, CardIdBundleInitializer(f))
                }

                5 -> if (step.isComplete == false) {
                    f.cardIdKeyLauncher.launchActivityForResultSlideUp(f.requireActivity(), ShareCardActivity::class.java, CardIdKeyBundleInitializer(f))
                }

                // Uses the same pager move and card-fragment lookup as step 1, but calls the card
                // fragment's wallet method instead of launching a picker.
                6 -> if (step.isComplete == false) {
                    f.prepareNavigation()
                    (f.activity as? MainActivity)?.binding?.viewPager?.setCurrentItem(0)
                    ((f.activity as? MainActivity)?.getFragmentAt(StepType.CARD.ordinal) as? HostFragment)?.cardFragment?.addCardToGoogleWallet()
                }
            }
        }
    }
}
