package app.parcel;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.pay.zzu;

/**
 * Passes context, looper, settings and both callbacks straight into the new client; only the
 * options argument is cast.
 */
public final class ThirdPartyClientFactory extends md.a_2.a_3 {
    @Override
    public final md.a_2.f_2 buildClient(Context context, Looper looper, pd.e_2 clientSettings, Object obj, nd.e_2 connectionCallbacks, nd.m_2 connectionFailedListener) {
        // The options must be of the no-options type.
        md.a_2.d_2.d_3 noOptions = (md.a_2.d_2.d_3) obj;
        return new zzu(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
