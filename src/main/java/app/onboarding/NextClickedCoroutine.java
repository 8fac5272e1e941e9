package app.onboarding;

import com.lanvirix.android.snapcard.ui.main.MainActivity;
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity;
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingViewModel;
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity;

import app.ui.util.ActivityExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rl.q_2;

@wl.f_2(c = "com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity$eventNextClicked$1", f = "OnboardingActivity.kt", l = {}, m = "invokeSuspend")
public final class NextClickedCoroutine extends wl.j_2 implements Function2 {
    public final OnboardingActivity activity;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // The result is discarded. This block never suspends.
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        q_2.b($result);
        int currentPosition = activity.getBinding().viewPager.getCurrentItem();
        // With 3 pages, positions 0 and 1 advance and position 2 leaves. With no pages, size minus
        // one is -1, so it leaves at once.
        if (currentPosition < activity.pages.size() - 1) {
            activity.getBinding().viewPager.y(currentPosition + 1, true);
        } else if (((OnboardingViewModel) activity.viewModelLazy.getValue()).localRepository.isProfileSetupRequired()) {
            // Onboarding stays in the back stack while the profile is set up.
            ActivityExtensionsKt.startActivityWithDefaults(activity, SetupProfileActivity.class);
        } else {
            ActivityExtensionsKt.startActivityWithDefaults(activity, MainActivity.class);
            // Finishes this task's activities, so Back from main does not return here.
            activity.finishAffinity();
        }
        return Unit.INSTANCE;
    }

    public NextClickedCoroutine(OnboardingActivity onboardingActivity, ul.a_2<? super NextClickedCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
        this.activity = onboardingActivity;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object obj, @NotNull ul.a_2<?> continuation) {
        // Each launch gets a new instance bound to the same activity.
        return (ul.a_2<Unit>) (ul.a_2) new NextClickedCoroutine(activity, (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NextClickedCoroutine) (Object) create((CoroutineScope) obj, (ul.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
