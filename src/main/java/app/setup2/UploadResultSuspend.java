/*
 * Coroutine lambda that takes a BaseResponse and passes the URL from its UploadResponse data to a
 * String callback. create binds the response to a fresh instance, and invoke runs invokeSuspend on
 * it at once.
 */
package app.setup2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import data.network.response.BaseResponse;
import data.network.response.UploadResponse;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@DebugMetadata(c = "com.lanvirix.android.snapcard.ui.setup.SetupNameFragment$upload$1$1", f = "SetupNameFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadResultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<String, Unit> onResult;
    // Holds the lambda argument set by create; invokeSuspend reads it as a BaseResponse.
    public Object response;

    public UploadResultSuspend(Function1<? super String, Unit> function, Continuation<? super UploadResultSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = (Function1<String, Unit>) function;
    }

    @Override
    @Nullable
    public Object invokeSuspend(@NotNull Object result) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the callback runs.
        ResultKt.throwOnFailure(result);
        BaseResponse it = (BaseResponse) this.response;
        Function1<String, Unit> function1 = this.onResult;
        UploadResponse data = (UploadResponse) it.getData();
        // Missing data still calls the callback, with null. For example, a response with no data
        // gives onResult(null).
        function1.invoke(data != null ? data.getUrl() : null);
        unit = Unit.INSTANCE;
        return unit;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        UploadResultSuspend uploadResultSuspend = new UploadResultSuspend(this.onResult, (Continuation) completion);
        uploadResultSuspend.response = value;
        return (Continuation<Unit>) ((Continuation) uploadResultSuspend);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a new instance through create, so response is never shared between
        // calls.
        return ((UploadResultSuspend) (Object) create((BaseResponse) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
