/*
 * Completion step for marking a notification as read. It holds no fragment and does no work beyond
 * rethrowing a failed result. Success therefore ends with no visible change.
 */
package app.insight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.insights.InsightFragment$requestMarkNotificationAsRead$1", f = "InsightFragment.kt", l = {}, m = "invokeSuspend")
public final class MarkNotificationReadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public MarkNotificationReadCoroutine(kotlin.coroutines.Continuation<? super MarkNotificationReadCoroutine> continuation){
        super(2 , (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResponseBody responseBody = (ResponseBody) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // A new instance is made for each call with the given continuation and run with Unit. The
        // response body is not used.
        return new MarkNotificationReadCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        // The value argument is dropped, and the new instance depends only on the continuation.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MarkNotificationReadCoroutine((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The only effect: a failure Result is thrown, and success returns Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
