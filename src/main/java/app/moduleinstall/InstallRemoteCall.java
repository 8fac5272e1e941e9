/*
 * RemoteCall that sends transaction 1 to the module install service. It writes an
 * AvailabilityTaskCallbacks on the caller's task source followed by the request, so the task
 * completes from onModuleAvailability.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallRemoteCall implements RemoteCall {

    public final ModuleInstallRequest request;
    public final ModuleInstallApiClient client;

    public InstallRemoteCall(ModuleInstallApiClient client, ModuleInstallRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object o1, Object o2) throws RemoteException {
        ModuleInstallGmsClient client = (ModuleInstallGmsClient) o1;
        TaskCompletionSource source = (TaskCompletionSource) o2;
        // This is the availability callback, so an install answer arriving on it would throw
        // UnsupportedOperationException.
        AvailabilityTaskCallbacks callbacks = new AvailabilityTaskCallbacks(source);
        zaa proxy = (ModuleInstallServiceProxy) client.getService();
        Parcel data = proxy.zaa();
        zac.zad(data, callbacks);
        zac.zac(data, request);
        proxy.zac(1, data);
    }

}
