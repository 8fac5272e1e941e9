/*
 * Runs once a photo content block has been created on the server. It logs the creation with the
 * analytics helper and marks the hosting add-content activity as holding a result with nothing
 * left unsaved. It then presses back through the activity's dispatcher to leave the screen. invoke
 * builds a fresh copy through create and runs invokeSuspend at once; the response passed in is
 * never stored, so only the fragment reference carries over. Each step reads the fragment's
 * activity again and is skipped when the fragment is detached or the host is not the add-content
 * activity.
 */
package app.cardphoto;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;

import app.analytics.AstraAnalytics;
import app.analytics.ContentBlockType;
import data.network.response.BaseResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment$handleCreateCardContent$2", f = "CardAddPhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateCardContentContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment whose analytics helper and activity are read when the block runs; create passes the
    // same reference on to each new copy.
    public final CardAddPhotoFragment fragment;

    public CreateCardContentContinuation(CardAddPhotoFragment cardAddPhotoFragment, kotlin.coroutines.Continuation<? super CreateCardContentContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = cardAddPhotoFragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new CreateCardContentContinuation(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CreateCardContentContinuation) (Object) create((BaseResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failed result, so the steps below only run
        // on a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        AstraAnalytics analyticsHelper = this.fragment.getAnalyticsHelper();
        if (analyticsHelper != null) {
            // The event is tagged with the photo block type. It is skipped without error when the
            // fragment has no analytics helper.
            analyticsHelper.logContentCreate(ContentBlockType.PHOTO.getCondition());
        }
        FragmentActivity activity = this.fragment.getActivity();
        CardAddContentActivity cardAddContentActivity = null;
        CardAddContentActivity cardAddContentActivity2 = activity instanceof CardAddContentActivity ? (CardAddContentActivity) activity : null;
        if (cardAddContentActivity2 != null) {
            cardAddContentActivity2.hasUnsavedChanges = false;
        }
        FragmentActivity currentActivity = this.fragment.getActivity();
        if (currentActivity instanceof CardAddContentActivity) {
            cardAddContentActivity = (CardAddContentActivity) currentActivity;
        }
        if (cardAddContentActivity != null) {
            cardAddContentActivity.hasResult = true;
        }
        // Both activity flags are set before this back press, so they are already in place when
        // the dispatcher runs.
        ComponentActivity componentActivity = this.fragment.getActivity();
        if (componentActivity != null) {
            androidx.activity.OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Going through the dispatcher rather than finishing the activity lets any enabled
                // back callbacks run before the default back handling.
                dispatcher.onBackPressed();
            }
        }
        return Unit.INSTANCE;
    }
}
