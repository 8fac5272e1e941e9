/*
 * Handles the onboarding next button. On the last page, while the activity's isEnabled flag is
 * set, it clears the flag and then shows either the rating dialog or NextClickedCoroutine. On any
 * other page it launches NextClickedCoroutine directly.
 */
package app.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.ConfigKey
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity
import app.enjoy.dialog.RatingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NextButtonClickListener(private val activity: OnboardingActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (activity.binding.viewPager.currentItem == activity.items.lastIndex
            && activity.isEnabled
        ) {
            activity.isEnabled = false
            // A missing app config or config value falls back to 0.
            val showPreRating =
                activity.getAppConfig()?.getConfigValue(
                    ConfigKey.SHOW_PRE_RATING_CONFIG,
                    Int::class.javaObjectType
                ) ?: 0

            // The dialog shows only while the stored count is below the configured limit. For
            // example, with a limit of 2, a count of 1 shows the dialog and a count of 2 launches
            // the coroutine.
            if (activity.viewModel.localRepository.getNumberShowPreRatingCreateContent() < showPreRating) {
                RatingDialogFragment.show(
                    activity.supportFragmentManager,
                    activity,
                    { OnboardingResultCallback(activity).invoke(it) }
                )
            } else {
                activity.lifecycleScope.launch(block = NextClickedCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
            }

        } else {
            activity.lifecycleScope.launch(block = NextClickedCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
