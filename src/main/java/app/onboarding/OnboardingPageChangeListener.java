/*
 * Reacts to the onboarding pager settling on a page; only selection matters, and the scroll
 * callbacks do nothing.
 */
package app.onboarding;

import androidx.viewpager.widget.ViewPager;

import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity;

import app.analytics.AstraAnalytics;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnboardingActivity activity;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        // The pager index goes straight into the activity's items, so both must list pages in the
        // same order. Pages without a condition are neither logged nor bound.
        String condition = activity.getItems().get(i).getCondition();
        if (condition != null) {
            OnboardingActivity onboardingActivity = activity;
            AstraAnalytics appHelper = onboardingActivity.getAppHelper();
            if (appHelper != null) {
                appHelper.logOnboardingView(condition);
            }
            onboardingActivity.bindPage(i);
        }
    }

    public OnboardingPageChangeListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }
}
