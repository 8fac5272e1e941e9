/*
 * Completes a task from the availability callback. TaskUtil sets the response as the result when
 * the status succeeds and fails the task with an ApiException otherwise. onModuleInstall still
 * throws, as inherited.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

public final class AvailabilityTaskCallbacks extends DefaultModuleInstallCallbacks {
   public final TaskCompletionSource taskSource;

   public AvailabilityTaskCallbacks(TaskCompletionSource source) {
      this.taskSource = source;
   }

   @Override
   public final void onModuleAvailability(Status status, ModuleAvailabilityResponse response) {
      TaskUtil.setResultOrApiException(status, response, this.taskSource);
   }
}
