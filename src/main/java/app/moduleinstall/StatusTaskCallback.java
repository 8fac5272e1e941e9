package app.moduleinstall;

import apiinternal.StatusCallback;
import apiinternal.TaskResults;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends StatusCallback.Stub {
   public final TaskCompletionSource taskSource;

   public StatusTaskCallback(TaskCompletionSource source) {
      this.taskSource = source;
   }

   @Override
   public final void onResult(Status status) {
      // Only a status arrives, so on success the task result is true.
      TaskResults.setResultOrException(status, true, this.taskSource);
   }
}
