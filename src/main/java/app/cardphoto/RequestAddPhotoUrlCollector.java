/*
 * Success handler for each add-photo response. It reads the uploaded file's URL from the response
 * data and appends it to a list shared with the caller. create gives each new copy the same list
 * together with the response to handle. As a result, every delivered response adds exactly one
 * entry, in delivery order.
 */
package app.cardphoto;

import java.util.List;

import data.network.response.BaseResponse;
import data.network.response.UploadResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment$requestAddPhoto$2$1$1$1$a$1", f = "CardAddPhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestAddPhotoUrlCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // The same list object the caller passed in. Every copy made by create appends to it, so the
    // caller sees each added URL.
    public final List<String> urls;
    // Response stored by create and read once in invokeSuspend.
    public Object response;

    public RequestAddPhotoUrlCollector(List<String> list, kotlin.coroutines.Continuation<? super RequestAddPhotoUrlCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.urls = list;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        RequestAddPhotoUrlCollector requestAddPhotoUrlCollector = new RequestAddPhotoUrlCollector(this.urls, (kotlin.coroutines.Continuation) continuation);
        requestAddPhotoUrlCollector.response = obj;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) requestAddPhotoUrlCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RequestAddPhotoUrlCollector) (Object) create((BaseResponse) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        String str;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so only a normal resume reaches the append below.
        kotlin.ResultKt.throwOnFailure(obj);
        BaseResponse baseResponse = (BaseResponse) this.response;
        List<String> list = this.urls;
        UploadResponse uploadResponse = (UploadResponse) baseResponse.getData();
        // Missing data or a missing URL becomes an empty string, so the list still gains one entry
        // per response. For example, two responses where the second has no data give ["u1", ""].
        if (uploadResponse == null || (str = uploadResponse.getUrl()) == null) {
            str = "";
        }
        list.add(str);
        return Unit.INSTANCE;
    }
}
