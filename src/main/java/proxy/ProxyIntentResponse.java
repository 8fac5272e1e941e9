package proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ProxyIntentResponse extends qd.a_2 {
    @NonNull
    public static final Parcelable.Creator<ProxyIntentResponse> CREATOR = new ProxyResponseCreator();
    @NonNull
    public final byte[] payload;

    @NonNull
    public final PendingIntent pendingIntent;
    public final Bundle extras;
    public final int flags;
    public final int statusCode;
    public final int versionCode;

    public ProxyIntentResponse(int versionCode, int statusCode, PendingIntent pendingIntent, int flags, Bundle extras, byte[] payload) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.flags = flags;
        this.extras = extras;
        this.payload = payload;
        this.pendingIntent = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Opens a header that y() closes with the written length; all field writes belong in
        // between.
        int headerPosition = qd.c_2.x(parcel, 20293);
        // Ids 1 to 5 must match ProxyResponseCreator's cases, and 1000 carries versionCode.
        qd.c_2.k(parcel, 1, this.statusCode);
        // The caller's parcel flags i are forwarded when writing the PendingIntent.
        qd.c_2.q(parcel, 2, this.pendingIntent, i, false);
        qd.c_2.k(parcel, 3, this.flags);
        qd.c_2.d(parcel, 4, this.extras, false);
        qd.c_2.e(parcel, 5, this.payload, false);
        qd.c_2.k(parcel, 1000, this.versionCode);
        qd.c_2.y(parcel, headerPosition);
    }
}
