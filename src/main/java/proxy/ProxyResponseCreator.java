package proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProxyResponseCreator implements Parcelable.Creator<ProxyIntentResponse> {
    @Override // android.os.Parcelable.Creator
    public final ProxyIntentResponse createFromParcel(Parcel parcel) {
        // Reads the header and returns the position where this object's data ends.
        int end = qd.b_2.B(parcel);
        // A field missing from the parcel keeps its default: zero for ints, null for
        // pendingIntent, extras and payload.
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int flags = 0;
        int versionCode = 0;
        Bundle extras = null;
        byte[] payload = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header int as the field id; the full int goes
            // to the reader.
            switch ((char) readInt) {
                case 1:
                    statusCode = qd.b_2.u(parcel, readInt);
                    break;
                case 2:
                    // The PendingIntent is rebuilt through its own CREATOR.
                    pendingIntent = qd.b_2.h(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 3:
                    flags = qd.b_2.u(parcel, readInt);
                    break;
                case 4:
                    extras = qd.b_2.c(parcel, readInt);
                    break;
                case 5:
                    payload = qd.b_2.d(parcel, readInt);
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
        return new ProxyIntentResponse(versionCode, statusCode, pendingIntent, flags, extras, payload);
    }

    @Override // android.os.Parcelable.Creator
    public final ProxyIntentResponse[] newArray(int i) {
        return new ProxyIntentResponse[i];
    }
}
