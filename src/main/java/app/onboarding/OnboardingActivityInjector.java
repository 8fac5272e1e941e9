package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvirix.android.snapcard.ui.onboarding.Hilt_OnboardingActivity;
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity;

/**
 * Runs injection at most once per activity. The flag is set before the component call, so any
 * later call to onContextAvailable(Context) does nothing.
 */
public final class OnboardingActivityInjector implements OnContextAvailableListener {

    public final Hilt_OnboardingActivity activity;

    public OnboardingActivityInjector(Hilt_OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            OnboardingComponent component = (OnboardingComponent) activity.generatedComponent();
            // The cast only checks the activity type; the injector itself takes no arguments.
            OnboardingActivity onboardingActivity = (OnboardingActivity) activity;
            // Only the injection itself is performed. The context argument is not used.
            component.injectOnboardingActivity();
        }
    }

}
