/*
 * Supplies the client builder passed to the Pay.THIRD_PARTY_API Api in PayApis. It creates a zzu
 * client from the context, looper, client settings and both connection callbacks.
 */
package app.parcel;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.pay.zzu;

public final class ThirdPartyClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object obj, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener connectionFailedListener) {
        // The options must be of the no-options type.
        com.google.android.gms.common.api.Api.ApiOptions.NoOptions noOptions = (com.google.android.gms.common.api.Api.ApiOptions.NoOptions) obj;
        // Only these five arguments reach the client; the cast options object is not forwarded.
        return new zzu(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
