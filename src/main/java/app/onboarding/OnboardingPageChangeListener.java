package app.onboarding;

import androidx.viewpager.widget.ViewPager;

import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity;

import app.analytics.AnalyticsHelper;

/**
 * Only page selection matters here. The scroll callbacks are empty.
 */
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
        String condition = activity.pages.get(i).getCondition();
        // Pages without a condition are neither logged nor passed to updatePage.
        if (condition != null) {
            OnboardingActivity onboardingActivity = activity;
            AnalyticsHelper appHelper = onboardingActivity.getAppHelper();
            if (appHelper != null) {
                appHelper.logOnboardingView(condition);
            }
            onboardingActivity.updatePage(i);
        }
    }

    public OnboardingPageChangeListener(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }
}
