/*
 * Receiving side of the callbacks binder. The zab base gets the IModuleInstallCallbacks
 * descriptor, and zaa reads each incoming transaction's Status and response from the parcel. It
 * then forwards them to onModuleAvailability or onModuleInstall, which subclasses implement.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public abstract class ModuleInstallCallbacksStub extends zab implements ModuleInstallCallbacks {
   public ModuleInstallCallbacksStub() {
      super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
   }

   // Dispatches incoming binder transactions by code; codes 3 and 4 are not supported.
   @Override
   public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
      // Code 1 goes to onModuleAvailability and code 2 to onModuleInstall. Any code outside 1 to 4
      // returns false, leaving the transaction unhandled.
      if (i != 1) {
         if (i != 2) {
            if (i != 3) {
               if (i != 4) {
                  return false;
               } else {
                  // Even rejected codes read their arguments from the parcel before throwing.
                  Status status = (Status)zac.zaa(parcel, Status.CREATOR);
                  zac.zab(parcel);
                  throw new UnsupportedOperationException();
               }
            } else {
               Status status = (Status)zac.zaa(parcel, Status.CREATOR);
               ModuleInstallIntentResponse featureModuleOperationResponse = (ModuleInstallIntentResponse)zac.zaa(parcel, ModuleInstallIntentResponse.CREATOR);
               zac.zab(parcel);
               throw new UnsupportedOperationException();
            }
         } else {
            Status status = (Status)zac.zaa(parcel, Status.CREATOR);
            ModuleInstallResponse response = (ModuleInstallResponse)zac.zaa(parcel, ModuleInstallResponse.CREATOR);
            zac.zab(parcel);
            // Returning true reports the transaction as handled only after the callback has run;
            // an exception from the callback propagates instead.
            this.onModuleInstall(status, response);
            return true;
         }
      } else {
         Status status = (Status)zac.zaa(parcel, Status.CREATOR);
         ModuleAvailabilityResponse response = (ModuleAvailabilityResponse)zac.zaa(parcel, ModuleAvailabilityResponse.CREATOR);
         zac.zab(parcel);
         this.onModuleAvailability(status, response);
         return true;
      }
   }
}
