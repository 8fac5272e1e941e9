/*
 * Binder interface for the two results the module install service reports back. Each result
 * carries a Status and a response, and either call may throw RemoteException.
 */
package app.moduleinstall;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallbacks extends IInterface {
   void onModuleInstall(Status status, ModuleInstallResponse response) throws RemoteException;

   void onModuleAvailability(Status status, ModuleAvailabilityResponse response) throws RemoteException;
}
