package app.moduleinstall;

import apiinternal.TaskResults;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import moduleresponse.ModuleAvailabilityResponse;

/**
 * Completes its task from an availability reply. An install reply still throws through the base
 * class.
 */
public final class AvailabilityTaskCallbacks extends DefaultModuleInstallCallbacks {
   public final TaskCompletionSource taskSource;

   public AvailabilityTaskCallbacks(TaskCompletionSource source) {
      this.taskSource = source;
   }

   @Override
   public final void onModuleAvailability(Status status, ModuleAvailabilityResponse response) {
      TaskResults.setResultOrException(status, response, this.taskSource);
   }
}
