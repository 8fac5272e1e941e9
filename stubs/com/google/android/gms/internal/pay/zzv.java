/*
 * Stand-in for play-services-pay's second Pay API client (not served here; the app's
 * SecondaryClientFactory builds it): the same plain client as zzu.
 */
package com.google.android.gms.internal.pay;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public class zzv extends zzu {

    public zzv(Context context, Looper looper, ClientSettings clientSettings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
