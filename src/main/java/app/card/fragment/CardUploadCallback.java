/*
 * Coroutine body that pulls the URL out of an upload response and hands it to a callback. invoke
 * casts the value to BaseResponse, and create puts it in a fresh instance that shares the same
 * callback. invokeSuspend then runs right away without suspending, so the callback runs on
 * whatever thread invokes this lambda.
 */
package app.card.fragment;

import data.network.response.BaseResponse;
import data.network.response.UploadResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.CardFragment$upload$1$1", f = "CardFragment.kt", l = {}, m = "invokeSuspend")
public final class CardUploadCallback extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // Written only by create; it is read as a BaseResponse whose data is expected to be an
    // UploadResponse.
    public Object response;
    // Receives the URL, or null when the response carries no data, so the callback must accept
    // null.
    public final Function1<String, Unit> onUrl;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        BaseResponse baseResponse = (BaseResponse) response;
        Function1<String, Unit> onUrl = this.onUrl;
        UploadResponse data = (UploadResponse) baseResponse.getData();
        // If data holds a url, that string is passed. If data is null, null is passed and the
        // callback is still invoked exactly once.
        onUrl.invoke(data != null ? data.getUrl() : null);
        return Unit.INSTANCE;
    }

    public CardUploadCallback(Function1<? super String, Unit> onUrl, kotlin.coroutines.Continuation<? super CardUploadCallback> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.onUrl = (Function1<String, Unit>) onUrl;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object response, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // The callback is shared rather than copied, so every created instance reports to the same
        // function.
        CardUploadCallback copy = new CardUploadCallback(onUrl, (kotlin.coroutines.Continuation) completion);
        copy.response = response;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-BaseResponse argument fails at this cast before any instance is created.
        return ((CardUploadCallback) (Object) create((BaseResponse) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
