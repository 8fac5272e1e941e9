package app.moduleinstall;

import android.content.Context;
import android.os.Looper;

import api.internal.ConnectionCallbacks;
import apiinternal.ConnectionFailedListener;

import gmsapi.Api;

import gmsinternal.ClientSettings;

/**
 * Builds the module install client. Options must be NoOptions, since any other type throws
 * ClassCastException, and they are never used.
 */
public final class ModuleInstallClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context appContext, Looper looper, ClientSettings builder, Object object, ConnectionCallbacks connectionsCallbacks, ConnectionFailedListener connectionFailedListener) {
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) object;
        ModuleInstallGmsClient moduleInstallClient = new ModuleInstallGmsClient(appContext, looper, builder, connectionsCallbacks, connectionFailedListener);
        return moduleInstallClient;
    }

}
