package app.card.fragment;

import data.network.response.BaseResponse;
import data.network.response.UploadResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs with an upload response and always calls onUrl exactly once. onUrl gets null when the
 * response carries no data, so callers must accept null.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$upload$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class CardUploadCallback extends wl.j_2 implements Function2 {
    public Object response;
    public final Function1<String, Unit> onUrl;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(result);
        // response is set only by create. An instance built by the constructor alone has a null
        // response and throws at getData.
        BaseResponse baseResponse = (BaseResponse) response;
        Function1<String, Unit> onUrl = this.onUrl;
        UploadResponse data = (UploadResponse) baseResponse.getData();
        onUrl.invoke(data != null ? data.getUrl() : null);
        return Unit.a;
    }

    public CardUploadCallback(Function1<? super String, Unit> onUrl, ul.a_2<? super CardUploadCallback> completion) {
        super(2, (ul.a_2) completion);
        this.onUrl = (Function1<String, Unit>) onUrl;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object response, @NotNull ul.a_2<?> completion) {
        CardUploadCallback copy = new CardUploadCallback(onUrl, (ul.a_2) completion);
        copy.response = response;
        return (ul.a_2<Unit>) (ul.a_2) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CardUploadCallback) (Object) create((BaseResponse) value, (ul.a_2) completion)).invokeSuspend(Unit.a);
    }
}
