package app.cardphoto;

import java.util.List;

import data.network.response.BaseResponse;
import data.network.response.UploadResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Appends one URL per successful response for the add-photo request.
 */
@wl.f_2(c = "com.lanvirix.android.snapcard.ui.card.add.photo.CardAddPhotoFragment$requestAddPhoto$2$1$1$1$a$1", f = "CardAddPhotoFragment.kt", l = {}, m = "invokeSuspend")
public final class RequestAddPhotoUrlCollector extends wl.j_2 implements Function2 {
    public final List<String> urls;
    public Object response;

    public RequestAddPhotoUrlCollector(List<String> list, ul.a_2<? super RequestAddPhotoUrlCollector> continuation) {
        super(2, (ul.a_2) continuation);
        this.urls = list;
    }

    @Override
    @NotNull
    public final ul.a_2<Unit> create(@Nullable Object obj, @NotNull ul.a_2<?> continuation) {
        RequestAddPhotoUrlCollector requestAddPhotoUrlCollector = new RequestAddPhotoUrlCollector(this.urls, (ul.a_2) continuation);
        requestAddPhotoUrlCollector.response = obj;
        return (ul.a_2<Unit>) (ul.a_2) requestAddPhotoUrlCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RequestAddPhotoUrlCollector) (Object) create((BaseResponse) obj, (ul.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        String str;
        vl.a_2 coroutineSingletons = vl.a_2.COROUTINE_SUSPENDED;
        rl.q_2.b(obj);
        // Data that is not an UploadResponse would fail the cast on the next line.
        BaseResponse baseResponse = (BaseResponse) this.response;
        List<String> list = this.urls;
        UploadResponse uploadResponse = (UploadResponse) baseResponse.getData();
        // Missing data or a missing URL still adds an empty string. This keeps the list one entry
        // per response, so three responses always give three entries.
        if (uploadResponse == null || (str = uploadResponse.getUrl()) == null) {
            str = "";
        }
        list.add(str);
        return Unit.a;
    }
}
