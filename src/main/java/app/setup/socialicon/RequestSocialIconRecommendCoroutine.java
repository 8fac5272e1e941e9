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
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.setup.social.SetupSocialIconFragment$requestSocialIconRecommend$1", f = "SetupSocialIconFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestSocialIconRecommendCoroutine extends wl.j_2 implements Function2<BaseResponse<List<? extends SocialIcon>>, ul.a_2<? super Unit>, Object> {
    // Set by create; invokeSuspend reads the BaseResponse from here, not from its own argument.
    public Object response;
    public final SocialIconFragment fragment;

    public RequestSocialIconRecommendCoroutine(SocialIconFragment socialIconFragment, ul.a_2<? super RequestSocialIconRecommendCoroutine> continuation) {
        super(2, (ul.a_2) continuation);
        this.fragment = socialIconFragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object obj, @NotNull ul.a_2<?> continuation) {
        RequestSocialIconRecommendCoroutine requestSocialIconRecommendCoroutine = new RequestSocialIconRecommendCoroutine(this.fragment, (ul.a_2) continuation);
        requestSocialIconRecommendCoroutine.response = obj;
        return (ul.a_2) requestSocialIconRecommendCoroutine;
    }
 
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(BaseResponse<List<? extends SocialIcon>> baseResponse, ul.a_2<? super Unit> continuation) {
        // Each call builds a fresh instance, so separate responses never share the response field.
        return ((RequestSocialIconRecommendCoroutine) create(baseResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(obj);

        // This cast holds because invoke always passes a BaseResponse to create.
        BaseResponse baseResponse = (BaseResponse) this.response;

        // keeps at most five recommended icons; no data adds nothing
        List data = (List) baseResponse.getData();
        List icons = data != null ? CollectionsKt.take(data, 5) : new ArrayList<>();
        // Appends, so each response adds up to five more icons instead of replacing earlier ones.
        this.fragment.getViewModel().recommendIcon.addAll(icons);
        RecyclerView.Adapter adapter = this.fragment.getBinding().recyclerView.getAdapter();
        // With no adapter nothing is redrawn, though the icons are still added to the view model
        // list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
