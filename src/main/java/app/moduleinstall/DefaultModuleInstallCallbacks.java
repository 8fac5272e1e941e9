/*
 * Both callbacks throw UnsupportedOperationException, so each subclass overrides only the event it
 * expects. An unexpected event then surfaces as that exception during ModuleInstallCallbacksStub
 * dispatch.
 */
package app.moduleinstall;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public class DefaultModuleInstallCallbacks extends ModuleInstallCallbacksStub {
   @Override
   public void onModuleInstall(Status status, ModuleInstallResponse response) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void onModuleAvailability(Status status, ModuleAvailabilityResponse response) {
      throw new UnsupportedOperationException();
   }
}
