/*
 * RemoteCall that sends transaction 2 to the module install service. Its parcel carries an
 * InstallTaskCallbacks bound to the caller's task source, then the request, then a null value.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallIntentRemoteCall implements RemoteCall {

    public final ModuleInstallApiClient client;
    public final ModuleInstallRequest request;

    public InstallIntentRemoteCall(ModuleInstallApiClient client, ModuleInstallRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object o1, Object o2) throws RemoteException {
        ModuleInstallGmsClient client = (ModuleInstallGmsClient) o1;
        TaskCompletionSource source = (TaskCompletionSource) o2;
        // The task completes through onModuleInstall; an availability answer on this callback
        // would throw UnsupportedOperationException.
        InstallTaskCallbacks callbacks = new InstallTaskCallbacks(source);
        zaa proxy = (ModuleInstallServiceProxy) client.getService();
        Parcel data = proxy.zaa();
        zac.zad(data, callbacks);
        zac.zac(data, request);
        // A null fills the slot after the request, because the service reads these three values in
        // this order.
        zac.zad(data, null);
        proxy.zac(2, data);
    }

}
