package proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ProxyHttpRequest extends qd.a_2 {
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
        // Opens a header that y() closes with the written length; every field write must sit
        // between the two.
        int headerPosition = qd.c_2.x(parcel, 20293);
        // Field ids 1 to 5 must match the cases in ProxyRequestCreator, or a field is read into
        // the wrong slot.
        qd.c_2.s(parcel, 1, this.url, false);
        qd.c_2.k(parcel, 2, this.method);
        qd.c_2.n(parcel, 3, this.timeout);
        qd.c_2.e(parcel, 4, this.body, false);
        qd.c_2.d(parcel, 5, this.extras, false);
        // versionCode uses id 1000, separate from the data fields.
        qd.c_2.k(parcel, 1000, this.versionCode);
        qd.c_2.y(parcel, headerPosition);
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        // Only url and method appear; body, timeout and extras are left out.
        return "ProxyRequest[ url: " + this.url + ", method: " + this.method + " ]";
    }
}
