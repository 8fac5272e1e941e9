/*
 * Client builder that creates a ModuleInstallGmsClient from the context, looper, client settings
 * and connection listeners. The options object is cast to NoOptions but not otherwise used, so any
 * other options type throws ClassCastException.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.ClientSettings;

public final class ModuleInstallClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context appContext, Looper looper, ClientSettings builder, Object object, ConnectionCallbacks connectionsCallbacks, OnConnectionFailedListener connectionFailedListener) {
        Api.ApiOptions.NoOptions options = (Api.ApiOptions.NoOptions) object;
        ModuleInstallGmsClient moduleInstallClient = new ModuleInstallGmsClient(appContext, looper, builder, connectionsCallbacks, connectionFailedListener);
        return moduleInstallClient;
    }

}
