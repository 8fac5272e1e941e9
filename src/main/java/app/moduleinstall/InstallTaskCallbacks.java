/*
 * Completes a task from the install callback. TaskUtil gives the ModuleInstallResponse as the
 * result when the status succeeds and an ApiException otherwise, while onModuleAvailability keeps
 * throwing UnsupportedOperationException.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.internal.TaskUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class InstallTaskCallbacks extends DefaultModuleInstallCallbacks {
   public final TaskCompletionSource taskSource;

   public InstallTaskCallbacks(TaskCompletionSource source) {
      this.taskSource = source;
   }

   @Override
   public final void onModuleInstall(Status status, ModuleInstallResponse response) {
      TaskUtil.setResultOrApiException(status, response, this.taskSource);
   }
}
