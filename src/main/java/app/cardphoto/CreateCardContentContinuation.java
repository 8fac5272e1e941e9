package app.cardphoto;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.lanvirix.android.snapcard.ui.card.add.CardAddContentActivity;

import app.analytics.AnalyticsHelper;
import app.analytics.ContentBlockType;
import data.network.response.BaseResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs once the card content is created. The response passed in is ignored because create does not
 * keep it.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment$handleCreateCardContent$2", f = "CardAddPhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateCardContentContinuation extends wl.j_2 implements Function2 {
    public final CardAddPhotoFragment fragment;

    public CreateCardContentContinuation(CardAddPhotoFragment cardAddPhotoFragment, ul.a_2<? super CreateCardContentContinuation> continuation) {
        super(2, (ul.a_2) continuation);
        this.fragment = cardAddPhotoFragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object obj, @NotNull ul.a_2<?> continuation) {
        return (ul.a_2<Unit>) (ul.a_2) new CreateCardContentContinuation(this.fragment, (ul.a_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CreateCardContentContinuation) (Object) create((BaseResponse) obj, (ul.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(obj);
        // Analytics is optional; without a helper the rest still runs.
        AnalyticsHelper analyticsHelper = this.fragment.getAnalyticsHelper();
        if (analyticsHelper != null) {
            analyticsHelper.logCondition(ContentBlockType.PHOTO.getCondition());
        }
        FragmentActivity activity = this.fragment.getActivity();
        CardAddContentActivity cardAddContentActivity = null;
        // Flags change only when the host is a CardAddContentActivity. Any other host, or none,
        // skips them.
        CardAddContentActivity cardAddContentActivity2 = activity instanceof CardAddContentActivity ? (CardAddContentActivity) activity : null;
        if (cardAddContentActivity2 != null) {
            cardAddContentActivity2.isProcessing = false;
        }
        // The activity is fetched again here, so each step checks its own host.
        FragmentActivity currentActivity = this.fragment.getActivity();
        if (currentActivity instanceof CardAddContentActivity) {
            cardAddContentActivity = (CardAddContentActivity) currentActivity;
        }
        if (cardAddContentActivity != null) {
            cardAddContentActivity.isContentAdded = true;
        }
        // This comes after both flags are set, so anything it triggers sees processing finished
        // and content added.
        ComponentActivity componentActivity = this.fragment.getActivity();
        if (componentActivity != null) {
            androidx.activity.OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.onBackPressed();
            }
        }
        return Unit.a;
    }
}
