/*
 * A Parcelable response carrying a status code, PendingIntent, flags, extras bundle and payload
 * bytes. It is written in SafeParcel form and rebuilt by ProxyResponseCreator. The ids are 1
 * status, 2 pending intent, 3 flags, 4 extras, 5 payload and 1000 version, and both sides must
 * keep that mapping.
 */
package proxy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ProxyIntentResponse extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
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

    /**
     * The argument order differs from the parcel id order, and ProxyResponseCreator passes values
     * in this constructor order.
     */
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
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        // The incoming write flags are passed through to the PendingIntent's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 2, this.pendingIntent, i, false);
        SafeParcelWriter.writeInt(parcel, 3, this.flags);
        SafeParcelWriter.writeBundle(parcel, 4, this.extras, false);
        SafeParcelWriter.writeByteArray(parcel, 5, this.payload, false);
        SafeParcelWriter.writeInt(parcel, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
