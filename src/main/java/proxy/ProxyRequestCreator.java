package proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyHttpRequest> {
    @Override // android.os.Parcelable.Creator
    public final ProxyHttpRequest createFromParcel(Parcel parcel) {
        // Reads the header and returns the position where this object's data ends.
        int end = qd.b_2.B(parcel);
        // A field missing from the parcel keeps its default: zero for numbers, null for url, body
        // and extras.
        long timeout = 0;
        int method = 0;
        String url = null;
        byte[] body = null;
        Bundle extras = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header int as the field id; the full int is
            // passed to the reader.
            switch ((char) readInt) {
                case 1:
                    url = qd.b_2.i(parcel, readInt);
                    break;
                case 2:
                    method = qd.b_2.u(parcel, readInt);
                    break;
                case 3:
                    timeout = qd.b_2.w(parcel, readInt);
                    break;
                case 4:
                    body = qd.b_2.d(parcel, readInt);
                    break;
                case 5:
                    extras = qd.b_2.c(parcel, readInt);
                    break;
                case 1000:
                    versionCode = qd.b_2.u(parcel, readInt);
                    break;
                default:
                    // An unrecognised id goes to A, so reading continues past fields this class
                    // does not handle.
                    qd.b_2.A(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at end.
        qd.b_2.n(parcel, end);
        return new ProxyHttpRequest(versionCode, url, method, timeout, body, extras);
    }

    @Override // android.os.Parcelable.Creator
    public final ProxyHttpRequest[] newArray(int i) {
        return new ProxyHttpRequest[i];
    }
}
