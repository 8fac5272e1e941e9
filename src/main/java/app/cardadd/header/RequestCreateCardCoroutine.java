/*
 * Success step run after a card header is created, holding the fragment it acts on. It records a
 * content-create analytics event for the HEADER block. Then, only when the host is a
 * CardAddContentActivity, it clears that activity's unsaved-changes flag and marks that it has a
 * result. Finally it triggers a back press to leave the screen. invokeSuspend runs straight
 * through without suspending, so each invocation finishes these steps in order.
 */
package app.cardadd.header;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;

import androidx.activity.OnBackPressedDispatcher;

import app.analytics.AstraAnalytics;
import app.analytics.ContentBlockType;
import data.network.response.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.header.CardAddHeaderFragment$requestCreateCard$1", f = "CardAddHeaderFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestCreateCardCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CardAddHeaderFragment fragment;

    public RequestCreateCardCoroutine(CardAddHeaderFragment cardAddHeaderFragment, kotlin.coroutines.Continuation<? super RequestCreateCardCoroutine> continuation){
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = cardAddHeaderFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the same fragment for each call and runs it with Unit.
        // The BaseResponse is only cast and never read.
        return ((RequestCreateCardCoroutine) (Object) create((BaseResponse) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        // The first argument is ignored, because the new instance needs only the fragment and the
        // continuation.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RequestCreateCardCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ComponentActivity componentActivity;
        OnBackPressedDispatcher backPressedDispatcher;
        // Rethrows when the resumed value is a failed Result, so none of the steps below run on
        // failure.
        kotlin.ResultKt.throwOnFailure(obj);
        AstraAnalytics analyticsHelper = fragment.getAnalyticsHelper();
        // When there is no analytics helper the event is skipped, and the remaining steps still
        // run.
        if (analyticsHelper != null) {
            analyticsHelper.logContentCreate(ContentBlockType.HEADER.getCondition());
        }
        FragmentActivity activity = fragment.getActivity();
        // If the fragment is detached or hosted elsewhere, the cast yields null and the flag is
        // left as it was.
        CardAddContentActivity cardAddContentActivity = (activity instanceof CardAddContentActivity ? (CardAddContentActivity) activity : null);
        if (cardAddContentActivity != null) {
            cardAddContentActivity.hasUnsavedChanges = false;
        }
        // The activity is looked up again rather than reused, with the same null-safe cast.
        FragmentActivity activity2 = fragment.getActivity();
        CardAddContentActivity cardAddContentActivity2 = (activity2 instanceof CardAddContentActivity ? (CardAddContentActivity) activity2 : null);
        if (cardAddContentActivity2 != null) {
            cardAddContentActivity2.hasResult = true;
        }
        // Leave the screen once the card has been created
        if ((componentActivity = fragment.getActivity()) != null && (backPressedDispatcher = componentActivity.getOnBackPressedDispatcher()) != null) {
            // Runs after both flags are set, so they already hold when back handling starts.
            backPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
