/*
 * Handles a Continue press in onboarding as a coroutine body: it moves the pager forward one page,
 * or on the last page opens profile setup or the main screen. invoke builds a fresh instance
 * through create for each run and starts invokeSuspend directly with Unit, and nothing in the body
 * suspends.
 */
package app.onboarding;

import com.lanvirix.android.snapcard.ui.main.MainActivity;
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity;
import com.lanvirix.android.snapcard.ui.onboarding.OnboardingViewModel;
import com.lanvirix.android.snapcard.ui.setup.SetupProfileActivity;

import app.ui.util.ActivityExtensionsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.onboarding.OnboardingActivity$eventNextClicked$1", f = "OnboardingActivity.kt", l = {}, m = "invokeSuspend")
public final class NextClickedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingActivity activity;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure; invoke passes Unit, so this never
        // throws on that path.
        ResultKt.throwOnFailure($result);
        int currentPosition = activity.getBinding().viewPager.getCurrentItem();
        // With three items the last index is 2: position 1 moves to 2, while position 2 falls
        // through to leaving onboarding.
        if (currentPosition < activity.getItems().size() - 1) {
            activity.getBinding().viewPager.setCurrentItem(currentPosition + 1, true);
        } else if (activity.getViewModel().getLocalRepository().isProfileSetupRequired()) {
            // The onboarding activity stays on the back stack here, unlike in the main-screen
            // branch below.
            ActivityExtensionsKtKt.startActivityWithDefaults(activity, SetupProfileActivity.class);
        } else {
            ActivityExtensionsKtKt.startActivityWithDefaults(activity, MainActivity.class);
            // Finishes this activity and those below it that share its affinity, so Back from the
            // main screen does not return to onboarding.
            activity.finishAffinity();
        }
        return Unit.INSTANCE;
    }

    public NextClickedCoroutine(OnboardingActivity onboardingActivity, kotlin.coroutines.Continuation<? super NextClickedCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = onboardingActivity;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new NextClickedCoroutine(activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NextClickedCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
