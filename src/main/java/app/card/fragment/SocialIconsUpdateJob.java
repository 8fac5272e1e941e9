package app.card.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import data.network.response.BaseResponse;

/**
 * The response body is ignored. After the social icons change, the full card detail is requested
 * again instead of being read from this response.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$handleUpdateSocialIcons$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class SocialIconsUpdateJob extends wl.j_2 implements Function2 {
    public final CardFragment fragment;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        CardFragment fragment = this.fragment;
        CardFragment.Companion companion = CardFragment.Companion;
        fragment.requestCardDetail();
        return Unit.a;
    }

    public SocialIconsUpdateJob(CardFragment fragment, ul.a_2<? super SocialIconsUpdateJob> completion) {
        super(2, (ul.a_2) completion);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> completion) {
        return (ul.a_2<Unit>) (ul.a_2) new SocialIconsUpdateJob(fragment, (ul.a_2) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SocialIconsUpdateJob) (Object) create((BaseResponse) value, (ul.a_2) completion)).invokeSuspend(Unit.a);
    }
}
