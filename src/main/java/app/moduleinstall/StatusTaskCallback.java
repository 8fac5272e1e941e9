/*
 * Status callback binder that completes a task source. A successful status sets the result to
 * true, and any other status fails the task with an ApiException from TaskUtil.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends IStatusCallback.Stub {
   public final TaskCompletionSource taskSource;

   public StatusTaskCallback(TaskCompletionSource source) {
      this.taskSource = source;
   }

   @Override
   public final void onResult(Status status) {
      TaskUtil.setResultOrApiException(status, true, this.taskSource);
   }
}
