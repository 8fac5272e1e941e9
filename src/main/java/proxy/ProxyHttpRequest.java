/*
 * A Parcelable request holding a URL, method code, timeout, body bytes and extras bundle. It is
 * written in the Google Play services SafeParcel format and read back by ProxyRequestCreator. The
 * fields use ids 1 to 5, and the version code uses id 1000. The reader matches by id, so the ids
 * must stay the same on both sides.
 */
package proxy;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ProxyHttpRequest extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ProxyHttpRequest> CREATOR = new ProxyRequestCreator();

    @NonNull
    public final byte[] body;
    public final Bundle extras;
    public final int method;

    @NonNull
    public final String url;
    public final int versionCode;
    public final long timeout;

    public ProxyHttpRequest(int versionCode, String url, int method, long timeout, byte[] body, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.body = body;
        this.extras = extras;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The header marks where the object starts, so finishObjectHeader can write the total
        // length that the reader uses to know where to stop.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.url, false);
        SafeParcelWriter.writeInt(parcel, 2, this.method);
        SafeParcelWriter.writeLong(parcel, 3, this.timeout);
        SafeParcelWriter.writeByteArray(parcel, 4, this.body, false);
        SafeParcelWriter.writeBundle(parcel, 5, this.extras, false);
        SafeParcelWriter.writeInt(parcel, 1000, this.versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        // Only the URL and method appear here; the body and extras are left out.
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }
}
