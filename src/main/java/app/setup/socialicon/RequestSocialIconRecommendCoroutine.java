package app.setup.socialicon;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lanvirix.android.snapcard.ui.setup.social.SocialIconFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import app.model.SocialIcon;
import data.network.response.BaseResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: SetupSocialIconFragment.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.social.SetupSocialIconFragment$requestSocialIconRecommend$1", f = "SetupSocialIconFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestSocialIconRecommendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<List<? extends SocialIcon>, kotlin.coroutines.Continuation<? super Unit>, Object> {
    // Set by create; invokeSuspend reads the BaseResponse from here, not from its own argument.
    public Object response;
    public final SocialIconFragment fragment;

    public RequestSocialIconRecommendCoroutine(SocialIconFragment socialIconFragment, kotlin.coroutines.Continuation<? super RequestSocialIconRecommendCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = socialIconFragment;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        RequestSocialIconRecommendCoroutine requestSocialIconRecommendCoroutine = new RequestSocialIconRecommendCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
        requestSocialIconRecommendCoroutine.response = obj;
        return (kotlin.coroutines.Continuation) requestSocialIconRecommendCoroutine;
    }
 
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(List<? extends SocialIcon> baseResponse, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Each call builds a fresh instance, so separate responses never share the response field.
        return ((RequestSocialIconRecommendCoroutine) create(baseResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // This cast holds because invoke always passes the icon list to create.
        List data = (List) this.response;

        // keeps at most five recommended icons; no data adds nothing
        List icons = data != null ? CollectionsKt.take(data, 5) : new ArrayList<>();
        // Appends, so each response adds up to five more icons instead of replacing earlier ones.
        this.fragment.getViewModel().getSocialIcons().addAll(icons);
        RecyclerView.Adapter adapter = this.fragment.getBinding().recyclerviewSocialIcon.getAdapter();
        // With no adapter nothing is redrawn, though the icons are still added to the view model
        // list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
