/*
 * Suspend lambda that takes a BaseResponse from an image upload, pulls the URL out of its
 * UploadResponse data and hands it to the onUrlReceived callback. invoke runs create, which puts
 * the response in a new instance's result field, and then calls invokeSuspend with Unit. There is
 * no suspension point, so the body completes in one call.
 */
package app.ui.editconnection;

import data.network.response.BaseResponse;
import data.network.response.UploadResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.lanvirix.android.snapcard.ui.scan.edit.EditConnectionFragment$uploadImage$1$1",
   f = "EditConnectionFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UploadImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object result;
   public final Function1<String, Unit> onUrlReceived;

   public UploadImageCoroutine(Function1<? super String, Unit> onUrlReceived, kotlin.coroutines.Continuation<? super UploadImageCoroutine> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      // Stored as given and shared by every instance that create builds from this one.
      this.onUrlReceived = (Function1<String, Unit>) onUrlReceived;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      BaseResponse response = (BaseResponse) this.result;
      Function1 callback = this.onUrlReceived;
      BaseResponse current = response;
      // getData is cast to UploadResponse, so a response carrying another data type throws
      // ClassCastException here.
      UploadResponse data = (UploadResponse) current.getData();
      String url;
      // When the response has no data the callback still runs and receives null, so receivers must
      // accept a missing URL.
      if (data != null) {
         url = data.getUrl();
      } else {
         url = null;
      }

      callback.invoke(url);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final kotlin.coroutines.Continuation<Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> continuation) {
      UploadImageCoroutine coroutine = new UploadImageCoroutine(this.onUrlReceived, (kotlin.coroutines.Continuation) continuation);
      coroutine.result = value;
      return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) coroutine;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((UploadImageCoroutine) (Object) this.create((BaseResponse) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
