package app.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.ConfigKey
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity
import app.enjoy.dialog.RatingDialogFragment
import kotlinx.coroutines.launch

class NextButtonClickListener(private val activity: OnboardingActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Only a press on the last page during the first visit can show the rating dialog.
        // Clearing firstVisit makes later presses just advance.
        if (activity.binding.viewPager.currentItem == activity.pages.lastIndex
            && activity.firstVisit
        ) {
            activity.firstVisit = false
            // A missing config or value gives 0, which hides the dialog for any non-negative open
            // count.
            val showPreRating =
                activity.appConfig?.getConfigValue(
                    ConfigKey.SHOW_PRE_RATING_CONFIG,
                    Int::class.javaObjectType
                ) ?: 0

            if (activity.viewModel.localRepository.getNumberShowPreRatingCreateContent() < showPreRating) {
                RatingDialogFragment.show(
                    activity.supportFragmentManager,
                    activity,
                    OnboardingResultCallback(activity)
                )
            } else {
                activity.lifecycleScope.launch(block = NextClickedCoroutine(activity))
            }

        } else {
            activity.lifecycleScope.launch(block = NextClickedCoroutine(activity))
        }
    }
}
