/*
 * Callback for a one-argument boolean result: it counts one more pre-rating showing, asks for an
 * in-app review when an instance exists, then continues onboarding.
 */
package app.onboarding;

import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity;
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingViewModel;

import app.enjoy.dialog.InAppReview;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingResultCallback extends Lambda implements Function1 {
    public final OnboardingActivity activity;

    /**
     * The argument is cast and unboxed to Boolean first, so a null or non-Boolean value throws
     * before any step runs, while true and false lead to the same steps.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        activity.getViewModel().getLocalRepository().incrementNumberShowPreRatingCreateContent();
        InAppReview inAppReview = InAppReview.factory.getInstance();
        if (inAppReview != null) {
            inAppReview.requestReview(activity);
        }
        // Then onboarding goes on as a press of Continue on the last page does.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NextClickedCoroutine(activity, null));
        return Unit.INSTANCE;
    }

    public OnboardingResultCallback(OnboardingActivity onboardingActivity) {
        super(1);
        this.activity = onboardingActivity;
    }
}
