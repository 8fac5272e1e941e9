/*
 * One object serves two roles through a single stored field. As a RemoteCall, accept writes a
 * StatusTaskCallback and the stored stub into a parcel from the service proxy and sends it as
 * transaction 6. As a NetworkCallback, onCompleted hands the network result to the stored
 * MeasurementService.
 */
package app.moduleinstall;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

import measurement.MeasurementService;
import measurement.NetworkCallback;

public final class AvailabilityRemoteCall implements RemoteCall, NetworkCallback {

    /**
     * Holds the object each callback casts: accept needs an EmptyModuleInstallStub here, and
     * onCompleted needs a MeasurementService.
     */
    public final Object version;
    public final Object appId;

    public AvailabilityRemoteCall(MeasurementService analytics, String appId) {
        this.appId = appId;
        this.version = analytics;
    }

    @Override
    public final void accept(Object obj1, Object obj2) throws RemoteException {
        ModuleInstallGmsClient client = (ModuleInstallGmsClient) obj1;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        // Completes the caller's task source once the service reports a status back.
        StatusTaskCallback stub = new StatusTaskCallback(source);
        zaa proxy = (ModuleInstallServiceProxy) client.getService();
        EmptyModuleInstallStub request = (EmptyModuleInstallStub) version;
        Parcel data = proxy.zaa();
        // Write order fixes the parcel layout: the callback goes first, then the request.
        zac.zad(data, stub);
        zac.zad(data, request);
        proxy.zac(6, data);
    }

    @Override
    public final void onCompleted(String name, int statusCode, Throwable throwable, byte[] bytes, Map map) {
        MeasurementService service = (MeasurementService) version;
        // The name and map are dropped, and true is always passed as the first argument.
        service.handleNetworkResult(true, statusCode, throwable, bytes);
    }

}
