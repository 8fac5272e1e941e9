package app.moduleinstall;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import moduleresponse.ModuleAvailabilityResponse;
import moduleresponse.ModuleInstallResponse;

/**
 * Binder callbacks from the module install service. Either one may throw RemoteException.
 */
public interface ModuleInstallCallbacks extends IInterface {
   void onModuleInstall(Status status, ModuleInstallResponse response) throws RemoteException;

   void onModuleAvailability(Status status, ModuleAvailabilityResponse response) throws RemoteException;
}
