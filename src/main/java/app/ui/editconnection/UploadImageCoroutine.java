package app.ui.editconnection;

import data.network.response.BaseResponse;
import data.network.response.UploadResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import rl.q_2;

/**
 * Passes the URL from an upload response to a callback, and runs to the end without suspending.
 */
@wl.f_2(
   c = "com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionFragment$uploadImage$1$1",
   f = "EditConnectionFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UploadImageCoroutine extends wl.j_2 implements Function2 {
   public Object result;
   public final Function1<String, Unit> onUrlReceived;

   public UploadImageCoroutine(Function1<? super String, Unit> onUrlReceived, ul.a_2<? super UploadImageCoroutine> continuation) {
      super(2, (ul.a_2) continuation);
      this.onUrlReceived = (Function1<String, Unit>) onUrlReceived;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      vl.a_2 suspended = vl.a_2.COROUTINE_SUSPENDED;
      q_2.b($result);
      // Only create sets result, and invoke always goes through create, so the response is here.
      BaseResponse response = (BaseResponse) this.result;
      Function1 callback = this.onUrlReceived;
      BaseResponse current = response;
      UploadResponse data = (UploadResponse) current.getData();
      String url;
      // With no data the URL is null, but the callback is still called, so it must accept null.
      if (data != null) {
         url = data.getUrl();
      } else {
         url = null;
      }

      callback.invoke(url);
      return Unit.a;
   }

   @Override
   @NotNull
   public final ul.a_2<Unit> create(@Nullable Object value, @NotNull ul.a_2<?> continuation) {
      UploadImageCoroutine coroutine = new UploadImageCoroutine(this.onUrlReceived, (ul.a_2) continuation);
      coroutine.result = value;
      return (ul.a_2<Unit>) (ul.a_2) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((UploadImageCoroutine) (Object) this.create((BaseResponse) value, (ul.a_2) continuation)).invokeSuspend(Unit.a);
   }
}
